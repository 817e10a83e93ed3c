/*
 * Previews a single summary card in both themes with a flag icon, a count of zero out of five and
 * a fixed label.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundSecondary
import net.syverix.jacars.R

@PreviewLightDark
@Composable
private fun SummaryCardPreview() {
    SummaryCard(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .width(176.dp),
        icon = R.drawable.ic_flag_fill,
        value = "0/5",
        label = "Active ads",
        onClick = {}
    )
}

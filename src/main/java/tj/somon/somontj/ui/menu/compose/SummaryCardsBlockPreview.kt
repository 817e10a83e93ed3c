/*
 * Previews the summary cards block in both themes with zero of five active ads. Clicks do nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.syverix.palette.backgroundSecondary

@PreviewLightDark
@Composable
private fun SummaryCardsBlockPreview() {
    SummaryCardsBlock(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        activeAdsCurrent = 0,
        activeAdsMax = 5,
        balance = "€154.99",
        onActiveAdsClick = {},
        onWalletClick = {}
    )
}

/*
 * Shows two menu rows stacked in a Column, drawn once in light and once in dark theme by the
 * preview tooling. The function is private and nothing else calls it.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.syverix.palette.backgroundPrimary
import tj.somon.somontj.ui.menu.MenuItem

@PreviewLightDark
@Composable
private fun MenuItemRowPreview() {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two different entries are shown. The click lambdas do nothing, so taps in an interactive
        // preview have no effect.
        MenuItemRow(
            menuItem = MenuItem.MY_PROFILE,
            onClickAction = {}
        )
        MenuItemRow(
            menuItem = MenuItem.LOG_OUT,
            onClickAction = {}
        )
    }
}

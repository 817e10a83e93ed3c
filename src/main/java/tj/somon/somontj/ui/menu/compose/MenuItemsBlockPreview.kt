/*
 * Previews the block with every MenuItem entry, in declaration order, in light and dark themes.
 * Clicks do nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import tj.somon.somontj.ui.menu.MenuItem

@PreviewLightDark
@Composable
private fun MenuItemsBlockPreview() {
    MenuItemsBlock(
        items = MenuItem.entries.toList(),
        onMenuClickAction = {}
    )
}

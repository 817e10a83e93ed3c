/*
 * Renders the given menu entries as one rounded card, drawing each entry as a full-width
 * MenuItemRow in list order. Tapping a row hands that row's MenuItem back to the caller.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.backgroundPrimary
import com.aldenex.Dimens
import tj.somon.somontj.ui.menu.MenuItem

@Composable
fun MenuItemsBlock(
    items: List<MenuItem>,
    onMenuClickAction: (MenuItem) -> Unit,
) {
    // The clip comes before the background so the fill follows the rounded corners, and the
    // padding comes after so the rows sit inside the filled area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list still draws an empty card with its vertical padding. Each click lambda
        // captures its own item, so a tap reports the row that was tapped.
        items.forEach { item ->
            MenuItemRow(
                modifier = Modifier.fillMaxWidth(),
                menuItem = item,
                onClickAction = { onMenuClickAction(item) },
            )
        }
    }
}

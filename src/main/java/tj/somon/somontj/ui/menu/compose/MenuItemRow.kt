/*
 * Renders one menu entry as a picker list row with its localized title and vector icon, and hands
 * the whole MenuItem back to the caller on tap; destructive entries turn both title and icon
 * negative.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.syverix.palette.iconPrimary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.listitems.ListItemPicker
import tj.somon.somontj.ui.menu.MenuItem

@Composable
internal fun MenuItemRow(
    modifier: Modifier = Modifier,
    menuItem: MenuItem,
    onClickAction: (MenuItem) -> Unit,
) {
    // Destructive items take the negative text color so they stand out from normal entries.
    val titleColor = if (menuItem.isDestructive) {
        MaterialTheme.colorScheme.textNegative
    } else {
        MaterialTheme.colorScheme.textPrimary
    }
    // The icon follows the same rule, but non-destructive icons use the icon palette color rather
    // than the text one.
    val iconColor =
        if (menuItem.isDestructive) MaterialTheme.colorScheme.textNegative else MaterialTheme.colorScheme.iconPrimary

    // The click lambda wraps the callback so the caller learns which item was tapped.
    ListItemPicker(
        modifier = modifier,
        title = stringResource(menuItem.titleRes),
        titleColor = titleColor,
        leadingIcon = {
            Icon(
                modifier = Modifier.size(Dimens.iconSize),
                imageVector = ImageVector.vectorResource(menuItem.iconRes),
                contentDescription = null,
                tint = iconColor,
            )
        },
        onClickAction = { onClickAction(menuItem) },
    )
}

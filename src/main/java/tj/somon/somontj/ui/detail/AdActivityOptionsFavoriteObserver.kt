/*
 * Sets the given menu item's icon to the active or inactive favorite drawable each time it is
 * called with a flag.
 */
package tj.somon.somontj.ui.detail

import android.view.MenuItem
import net.syverix.jacars.R

internal class AdActivityOptionsFavoriteObserver(
    private val item: MenuItem
) : (Boolean) -> Unit {

    override fun invoke(favorite: Boolean) {
        val icon = if (favorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite_inactive
        item.setIcon(icon)
    }
}

/*
 * Gives a possibly null menu item the matching favorite icon and makes it visible; when the item
 * is null, nothing happens.
 */
package tj.somon.somontj.ui.detail

import android.view.MenuItem
import net.syverix.jacars.R

internal class AdActivityPrepareMenuFavoriteObserver(
    private val favorite: MenuItem?
) : (Boolean) -> Unit {

    override fun invoke(isFavorite: Boolean) {
        favorite?.setIcon(if (isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite_inactive)
        favorite?.isVisible = true
    }
}

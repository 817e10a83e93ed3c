/*
 * Sets the toolbar's favorite icon to the active or inactive drawable each time it is called with
 * a favorite flag.
 */
package tj.somon.somontj.ui.detail

import com.google.android.material.appbar.MaterialToolbar
import net.syverix.jacars.R

internal class AdActivityFavoriteToolbarObserver(
    private val toolbar: MaterialToolbar
) : (Boolean) -> Unit {

    override fun invoke(favorite: Boolean) {
        // Looked up again on every call, so the menu must already contain this item.
        val item = toolbar.menu.findItem(R.id.favorite)
        val icon = if (favorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite_inactive
        item.setIcon(icon)
    }
}

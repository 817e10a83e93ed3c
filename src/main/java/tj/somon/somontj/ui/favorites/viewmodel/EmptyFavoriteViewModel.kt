/*
 * A Groupie list item that shows the static empty_favorite_item layout when there are no
 * favorites.
 */
package tj.somon.somontj.ui.favorites.viewmodel

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.EmptyFavoriteItemBinding

class EmptyFavoriteViewModel : BindableItem<EmptyFavoriteItemBinding>() {

    override fun initializeViewBinding(view: View): EmptyFavoriteItemBinding {
        return EmptyFavoriteItemBinding.bind(view)
    }

    /**
     * There is no data to bind, so the body is empty.
     */
    override fun bind(viewBinding: EmptyFavoriteItemBinding, position: Int) {}

    override fun getLayout(): Int = R.layout.empty_favorite_item
}

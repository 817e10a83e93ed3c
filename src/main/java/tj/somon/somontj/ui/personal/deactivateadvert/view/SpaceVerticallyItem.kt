/*
 * A Groupie list item that shows an empty vertical gap, setting the spacer's height from space
 * each time it binds.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sangcomz.fishbun.util.UiUtil
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSpaceVerticallyBinding

/**
 * As a data class, two items with the same space are equal.
 */
data class SpaceVerticallyItem(
    private val space: Int
): BindableItem<ItemSpaceVerticallyBinding>() {
    override fun bind(binding: ItemSpaceVerticallyBinding, position: Int) {
        with(binding) {
            with(spacer) {
                // Replaces the spacer's layout params, so a recycled view gets this item's height:
                // width wraps content, and height comes from UiUtil.getDimension with space.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    UiUtil.getDimension(spacer.context, space)
                )
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemSpaceVerticallyBinding =
        ItemSpaceVerticallyBinding.bind(view)

    /**
     * initializeViewBinding binds the view inflated from this layout.
     */
    override fun getLayout(): Int = R.layout.item_space_vertically
}

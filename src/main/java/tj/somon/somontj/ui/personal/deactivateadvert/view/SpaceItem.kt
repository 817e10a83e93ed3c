/*
 * Draws a spacer row whose background comes from a color resource and whose size comes from
 * optional dimension resources. height and width are dimension resource ids, not pixels; bind
 * converts each one with getDimensionPixelSize.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSpaceVerticallyBinding
import tj.somon.somontj.extension.color

data class SpaceItem(
    private val height: Int? = null,
    private val width: Int? = null,
    private val backgroundColorRes: Int = R.color.transparent
) :
    BindableItem<ItemSpaceVerticallyBinding>() {

    override fun getLayout() = R.layout.item_space_vertically

    override fun initializeViewBinding(view: View) = ItemSpaceVerticallyBinding.bind(view)

    override fun bind(binding: ItemSpaceVerticallyBinding, position: Int) {
        with(binding){
            spacer.setBackgroundColor(
                root.context.color(backgroundColorRes)
            )
            // A null side falls back to MATCH_PARENT. For example, SpaceItem(height = some dimen)
            // fills the width and is that dimen's pixel height tall, while SpaceItem() fills the
            // parent both ways.
            spacer.layoutParams = ViewGroup.LayoutParams(
                if (width != null) binding.spacer.resources.getDimensionPixelSize(width)
                else ViewGroup.LayoutParams.MATCH_PARENT,
                if (height != null) binding.spacer.resources.getDimensionPixelSize(height)
                else ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }
}

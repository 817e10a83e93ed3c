/*
 * Shows one placement of an advert as a row in PersonalAdItem's nested list: the place text on a
 * badge tinted with the placement's colour string, followed by its group description.
 */
package tj.somon.somontj.ui.personal.list.items

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.MyAdItemPlacementItemBinding
import tj.somon.somontj.model.Placement

internal class PlacementItem(
    private val placement: Placement
) : BindableItem<MyAdItemPlacementItemBinding>() {

    override fun bind(viewBinding: MyAdItemPlacementItemBinding, position: Int): Unit = with(viewBinding) {
        tvPosition.text = placement.place
        tvPositionDescription.text = placement.inGroup

        // Color.parseColor throws on a malformed or unknown colour string. runCatching swallows
        // that, so tvPosition keeps whatever background it already had instead of crashing the
        // bind.
        kotlin.runCatching {
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = viewBinding.root.resources
                    .getDimensionPixelOffset(R.dimen.size_1x).toFloat()
                setColor(Color.parseColor(placement.color))
            }
            tvPosition.background = background
        }
    }

    override fun getLayout() = R.layout.my_ad_item_placement_item

    override fun initializeViewBinding(view: View) = MyAdItemPlacementItemBinding.bind(view)
}

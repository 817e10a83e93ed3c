/*
 * Shows a text label on a colored background. The color can come from a resource id, a hex string,
 * or both. A hex string that fails to parse falls back to a fixed color resource.
 */
package tj.somon.somontj.ui.listing.adapter

import android.graphics.Color
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemLabelBinding

class LabelItem(
    private val label: String,
    private val backgroundColorRes: Int? = null,
    private val backgroundColor: String? = null
) : BindableItem<ItemLabelBinding>() {

    override fun bind(viewBinding: ItemLabelBinding, position: Int) {
        viewBinding.textLabel.text = label
        // The resource is applied first, so a hex color given as well overrides it.
        backgroundColorRes?.let { viewBinding.iconBackground.setBackgroundResource(it) }
        backgroundColor?.let {
            // Every "#" is stripped and a single one is added back, so "1A2B3C" and "#1A2B3C" both
            // parse as "#1A2B3C".
            val mColor = it.replace("#", "")
            try {
                viewBinding.iconBackground.setBackgroundColor(
                    Color.parseColor("#$mColor")
                )
            } catch (e: Exception) {
                viewBinding.iconBackground.setBackgroundResource(R.color.colorFloorPlanGreen)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemLabelBinding = ItemLabelBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_label
}

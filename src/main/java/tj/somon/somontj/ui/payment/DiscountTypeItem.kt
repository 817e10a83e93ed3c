/*
 * Renders one tariff as a selectable Groupie row in a discount list. bind shows the selection
 * state, the name, a struck-through base price and an optional discount label. Row taps and
 * radio-button checks both end in onItemClickAction with the tariff. For diffing, any two
 * DiscountTypeItems count as the same row, and a row is redrawn only when its tariff or selection
 * differs.
 */
package tj.somon.somontj.ui.payment

import android.graphics.Paint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemPublishDiscountBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class DiscountTypeItem(
    private val tariff: TariffEntity,
    private val isSelected: Boolean,
    private val onItemClickAction: (TariffEntity) -> Unit
) : BindableItem<ItemPublishDiscountBinding>() {

    override fun initializeViewBinding(view: View): ItemPublishDiscountBinding {
        return ItemPublishDiscountBinding.bind(view)
    }

    override fun bind(viewBinding: ItemPublishDiscountBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.root.setSingleOnClickListener { onItemClickAction.invoke(tariff) }

        viewBinding.rbSelect.apply {
            // The listener is cleared before isChecked is set, so the programmatic check on a
            // recycled view does not fire a click.
            setOnCheckedChangeListener(null)
            isChecked = this@DiscountTypeItem.isSelected

            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Checking the button is routed through the row's click listener; unchecking
                    // does nothing.
                    viewBinding.root.performClick()
                }
            }
        }

        viewBinding.tvTitle.apply {
            setText(tariff.name)
            // Mirrors the selection into the title's selected state for state-based styling.
            isSelected = this@DiscountTypeItem.isSelected
        }

        viewBinding.tvFullPrice.apply {
            text = tariff.basePrice
            // OR keeps any existing paint flags while adding strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Both branches set visibility because rows are recycled; the group is shown only for a
        // non-null, non-empty discount.
        if (!tariff.discount.isNullOrEmpty()) {
            viewBinding.priceGroup.isVisible = true
            viewBinding.tvDiscount.text = context.getString(
                R.string.publish_discount,
                tariff.discount
            )
        } else
            viewBinding.priceGroup.isGone = true
    }

    /**
     * Every DiscountTypeItem matches, so changes are detected only through hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is DiscountTypeItem
    }

    /**
     * Relies on TariffEntity equality together with the selection flag.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DiscountTypeItem
                && other.tariff == tariff
                && other.isSelected == isSelected
    }

    override fun getLayout() = R.layout.item_publish_discount
}

/*
 * Shows one PaymentPrice as a radio-button row in a FastAdapter list and makes clicks on rows act
 * as a single choice. bindView passes the price and the item's selection flag to ViewHolder, which
 * writes the formatted sum and the check state. unbindView clears both, so a recycled row keeps no
 * old text or check. RadioButtonClickEvent listens on the row and its button, and on a click of an
 * unselected item it clears the selection, redraws the old row and selects the new one.
 */
package tj.somon.somontj.ui.payment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.ItemPaymentSumBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.PaymentPrice

@SuppressLint("SetTextI18n")
class PaymentPriceItem(val price: PaymentPrice) : AbstractItem<PaymentPriceItem, PaymentPriceItem.ViewHolder>() {

    override fun getType(): Int = R.id.sku_item_id
    override fun getLayoutRes(): Int = R.layout.item_payment_sum

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(vh: ViewHolder, p: List<Any>) {
        super.bindView(vh, p)
        vh.bind(price, isSelected)
    }

    override fun unbindView(vh: ViewHolder) {
        super.unbindView(vh)
        vh.unbindView()
    }

    class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val binding = ItemPaymentSumBinding.bind(containerView)

        fun bind(price: PaymentPrice, selected: Boolean) {
            Timber.e("bind sum: ${price.sum}")
            // A null or empty exchange label adds nothing; otherwise it follows the sum in
            // parentheses, so "USD" gives " (USD)".
            val label = if (price.exchangeLabel.isNullOrEmpty()) "" else " (${price.exchangeLabel})"
            // The sum's string form must parse as a number, or toBigDecimal throws
            // NumberFormatException before any text is set.
            binding.rbChecker.text = price.sum.toString().toBigDecimal()
                .convertToPriceConversation(itemView.context) + label
            binding.rbChecker.isChecked = selected
        }

        fun unbindView() = with(binding) {
            rbChecker.text = null
            rbChecker.isChecked = false
        }
    }

    class RadioButtonClickEvent : ClickEventHook<PaymentPriceItem>() {

        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
            // Both the row and the radio button are hooked, so a tap on either runs onClick; other
            // holder types get no views.
            return if (viewHolder is ViewHolder) mutableListOf<View>(
                viewHolder.itemView,
                viewHolder.binding.rbChecker
            ) else mutableListOf()
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<PaymentPriceItem>,
            item: PaymentPriceItem,

            ) {
            // Read before deselect clears the selections, or the old position would be lost.
            val selectedPosition = getSelectedPosition(fastAdapter)

            // Tapping the already selected item does nothing, so a choice can't be cleared by
            // tapping it again.
            if (!item.isSelected) {
                getSelectionExtension(fastAdapter).apply {
                    deselect()
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        // Rebinds the old row so its button shows as unchecked.
                        fastAdapter.notifyItemChanged(selectedPosition)
                    }

                    select(position)
                }
            }
        }

        // The selection extension is expected to be the adapter's first extension
        @Suppress("UNCHECKED_CAST")
        private fun getSelectionExtension(adapter: FastAdapter<PaymentPriceItem>): SelectExtension<PaymentPriceItem> {
            // Throws if the adapter has no extensions, or if the first one is another type.
            return adapter.extensions.iterator().next() as SelectExtension<PaymentPriceItem>
        }

        private fun getSelectedPosition(adapter: FastAdapter<PaymentPriceItem>): Int {
            return adapter.selections.run {
                if (isNotEmpty()) {
                    // Only the first selected position is used; any others are ignored.
                    iterator().next()
                } else {
                    RecyclerView.NO_POSITION
                }
            }
        }
    }
}

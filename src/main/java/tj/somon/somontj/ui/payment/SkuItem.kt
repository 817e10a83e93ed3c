/*
 * Displays one purchasable product as a radio-button row in a FastAdapter list. The with* builders
 * fill the item's fields, and bindView hands them to ViewHolder. ViewHolder shows the given amount
 * text, or else a price worked out from the product id and the currency exchange rate.
 * RadioButtonClickEvent listens to both the row and its radio button. On a click it clears every
 * selection, refreshes the row that was checked before, and selects the clicked position.
 */
package tj.somon.somontj.ui.payment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension

import java.math.BigDecimal

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.databinding.ItemPaymentSumBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.SimpleCurrencyParams

class SkuItem :
    AbstractItem<SkuItem, SkuItem.ViewHolder>() {

    var productDetails: ProductDetails? = null
        private set

    var amountValue: String = ""
        private set

    /**
     * When this is non-empty, the row shows it as is and no price is computed.
     */
    private var amountText: String = ""

    private var currencyParam: SimpleCurrencyParams? = null

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // isSelected is the adapter's selection state for this item, so the radio button follows
        // the SelectExtension.
        holder.bind(amountText, productDetails, currencyParam, isSelected)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        // Clears the text and the check mark, so a recycled holder never shows values from the
        // item it showed last.
        holder.unbindView()
    }

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_payment_sum
    override fun getType(): Int = R.id.sku_item_id


    fun withSkuDetail(skuDetail: ProductDetails) = apply {
        this.productDetails = skuDetail
    }

    fun withAmountValue(amountValue: String) = apply {
        this.amountValue = amountValue
    }

    fun withAmountText(amountText: String) = apply {
        this.amountText = amountText
    }

    fun withCurrencyParam(currencyParam: SimpleCurrencyParams?) = apply {
        this.currencyParam = currencyParam
    }


    class ViewHolder(
        private val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        val binding: ItemPaymentSumBinding = ItemPaymentSumBinding.bind(containerView)

        fun bind(
            amountText: String,
            skuDetails: ProductDetails?,
            currencyParam: SimpleCurrencyParams?,
            selected: Boolean,
        ) {
            Timber.d("Purchase bind sku detail " + skuDetails?.toString())
            if (amountText.isNotEmpty()) {
                with(binding.rbChecker) {
                    text = amountText
                    isChecked = selected
                }
            } else {
                // Example: a base price of 10 with exchange "2.5" gives 25.0 before formatting. A
                // null currencyParam shows the fallback text instead.
                binding.rbChecker.text =
                    currencyParam?.getPriceFromSku(skuDetails?.productId)
                        ?.convertToPriceConversation(itemView.context) ?: "No item with GOOGLE_IAP"
                binding.rbChecker.isChecked = selected
            }
        }

        fun unbindView() {
            binding.rbChecker.text = null
            binding.rbChecker.isChecked = false
        }

        // Base price of the product converted with the currency exchange rate
        private fun SimpleCurrencyParams.getPriceFromSku(productId: String?): BigDecimal {
            val priceFromSku = Payments.getBasePriceFromSku(productId)
            // A null exchange means a multiplier of one, so the base price is shown unchanged. A
            // non-numeric string throws NumberFormatException.
            val exchange = this.exchange?.let { BigDecimal(it) } ?: BigDecimal.ONE
            return priceFromSku.multiply(exchange)
        }
    }

    class RadioButtonClickEvent : ClickEventHook<SkuItem>() {
        /**
         * Both views are returned, so a tap on the row or on the radio button reaches onClick.
         */
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
            val list = mutableListOf<View>()
            if (viewHolder is ViewHolder) {
                with(viewHolder) {
                    list.add(itemView)
                    list.add(binding.rbChecker)
                }
            }
            return list
        }

        /**
         * Gives the first position in selections, or -1 when nothing is selected.
         */
        private fun FastAdapter<SkuItem>.getSelectedPosition() =
            if (selections.isNotEmpty()) {
                selections.iterator().next()
            } else {
                -1
            }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<SkuItem>,
            item: SkuItem,
        ) {

            val oldPosition = fastAdapter.getSelectedPosition()

            // A click on the row that is already selected changes nothing.
            if (!item.isSelected) {

                val selectionExtension: SelectExtension<SkuItem> =
                    fastAdapter.getSelectionExtension()
                selectionExtension.deselect()
                if (oldPosition != -1) {
                    // The old row is rebound so it shows as unchecked once deselect() has cleared
                    // its state.
                    fastAdapter.notifyItemChanged(oldPosition)
                }
                selectionExtension.select(position)
            }
        }

        /**
         * Expects the SelectExtension to be the first extension registered on the adapter. Any
         * other first extension makes the cast throw ClassCastException.
         */
        private fun FastAdapter<SkuItem>.getSelectionExtension(): SelectExtension<SkuItem> =
            extensions.iterator().next() as SelectExtension<SkuItem>
    }
}

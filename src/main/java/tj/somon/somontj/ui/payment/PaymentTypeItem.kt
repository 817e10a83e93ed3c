/*
 * Shows one payment type as a radio button row in a RecyclerView, with a click hook that moves the
 * selection to the tapped row. The payment type is set with withPaymentType, then bindView hands
 * it and the item's selection flag to the ViewHolder, which sets the button's text and checked
 * state; unbindView clears them. RadioButtonClickEvent listens on the row and its button, and on a
 * tap of an unselected row it clears the selection, redraws the previously selected row, then
 * selects the tapped one.
 */
package tj.somon.somontj.ui.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import net.syverix.jacars.R
import tj.somon.somontj.ui.payment.main.RemotePaymentType

class PaymentTypeItem : AbstractItem<PaymentTypeItem, PaymentTypeItem.ViewHolder>() {

    /**
     * Must be set through withPaymentType before binding, since bindView reads it and an unset
     * lateinit throws.
     */
    lateinit var paymentType: RemotePaymentType

    override fun getLayoutRes(): Int = R.layout.item_payment_type

    override fun getType(): Int = R.id.payment_type_item_id

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The checked state comes from the adapter's selection flag, not from the button's own
        // click.
        holder.bind(paymentType, isSelected)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbindView()
    }

    fun withPaymentType(type: RemotePaymentType): PaymentTypeItem {
        this.paymentType = type
        return this
    }

    class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(type: RemotePaymentType, isSelected: Boolean) {
            val checker = containerView.findViewById<MaterialRadioButton>(tj.somon.somontj.R.id.rb_checker)
            checker.setText(type.resource)
            checker.isChecked = isSelected
        }

        fun unbindView() {
            val checker = containerView.findViewById<MaterialRadioButton>(tj.somon.somontj.R.id.rb_checker)
            // Clearing both keeps a recycled holder from showing the previous row's label or
            // check.
            checker.text = null
            checker.isChecked = false
        }
    }

    open class RadioButtonClickEvent : ClickEventHook<PaymentTypeItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
            val list: MutableList<View> = mutableListOf()
            if (viewHolder is ViewHolder) {
                list.add(viewHolder.itemView)
                // Registering both views makes a tap on the row or on the button itself reach
                // onClick.
                list.add(viewHolder.containerView.findViewById<MaterialRadioButton>(tj.somon.somontj.R.id.rb_checker))
            }
            return list
        }

        private fun getSelectedPosition(fastAdapter: FastAdapter<PaymentTypeItem>): Int {
            val selections: Set<Int> = fastAdapter.selections
            return if (selections.isNotEmpty()) {
                // Returns the first entry of the selection set, or NO_POSITION when nothing is
                // selected.
                selections.iterator().next()
            } else RecyclerView.NO_POSITION
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<PaymentTypeItem>,
            item: PaymentTypeItem
        ) {
            val prevSelectedPosition: Int = getSelectedPosition(fastAdapter)
            // Tapping the already selected row does nothing, so a choice can't be unchecked that
            // way.
            if (!item.isSelected) {
                val selectionExtension: SelectExtension<PaymentTypeItem> =
                    getSelectionExtension(fastAdapter)
                selectionExtension.deselect()
                if (prevSelectedPosition != RecyclerView.NO_POSITION) {
                    // For example, with row 0 selected, tapping row 2 deselects all, redraws row 0
                    // unchecked, then selects 2.
                    fastAdapter.notifyItemChanged(prevSelectedPosition)
                }
                selectionExtension.select(position)
            }
        }

        private fun getSelectionExtension(fastAdapter: FastAdapter<PaymentTypeItem>): SelectExtension<PaymentTypeItem> {
            // The cast holds only when the select extension is the first one registered on the
            // adapter.
            return fastAdapter.extensions.iterator().next() as SelectExtension<PaymentTypeItem>
        }
    }
}

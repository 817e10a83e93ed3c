/*
 * Defines a Groupie list row for a pending transaction, showing a message and a cancel button.
 * Binding sets the text and routes button taps to the callback passed in. List diffing treats rows
 * with equal text as the same row with unchanged content.
 */
package tj.somon.somontj.ui.personal.detail

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemWaitingTransactionBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class WaitingTransactionItem(
    private var text: String,
    private var cancelTransaction: () -> Unit
) : BindableItem<ItemWaitingTransactionBinding>() {
    override fun bind(binding: ItemWaitingTransactionBinding, position: Int) {
        binding.textMessage.setText(text)
        binding.btnCancelOrder.setSingleOnClickListener {
            cancelTransaction.invoke()
        }
    }

    override fun initializeViewBinding(view: View) = ItemWaitingTransactionBinding.bind(view)

    override fun isSameAs(other: Item<*>) =
        other is WaitingTransactionItem && text == other.text

    /**
     * DiffUtil asks about contents only after isSameAs returned true, so by then the cast sees a
     * WaitingTransactionItem.
     */
    override fun hasSameContentAs(other: Item<*>) =
        (other as WaitingTransactionItem).text == text

    /**
     * Unlike isSameAs, this also compares the callbacks, so two rows with the same text but
     * different lambda instances are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingTransactionItem) return false
        if (text != other.text) return false
        if (cancelTransaction != other.cancelTransaction) return false
        return true
    }

    override fun getLayout() = R.layout.item_waiting_transaction

    /**
     * Combines the same two fields as equals, as text hash times 31 plus the callback hash, which
     * keeps equal items hashing alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + cancelTransaction.hashCode()
        return result
    }

    override fun toString(): String =
        "WaitingTransactionItem(text=$text, cancelTransaction=$cancelTransaction)"
}

/*
 * Shows each PaymentsPage as a swipe-to-refresh page that lists its payments through the holder's
 * own PaymentAdapter. Holders receive the listeners when they are created. Binding a page submits
 * its data to the inner adapter, which diffs it payment by payment.
 */
package tj.somon.somontj.ui.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.syverix.jacars.R
import tj.somon.somontj.model.Payment
import tj.somon.somontj.utils.equalsValuesBy

class PaymentsPagerAdapter : ListAdapter<PaymentsPage, PagerViewHolder>(PageDiffCallback()) {
    var reloadListener: (() -> Unit)? = null
    var openPaymentListener: ((Payment) -> Unit)? = null
    var cancelPaymentListener: ((Payment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payments_pager, parent, false)
        val holder = PagerViewHolder(view)
        // A refresh calls reloadListener and then hides the spinner at once, without waiting for
        // any reload to finish.
        holder.binding.refreshItems.setOnRefreshListener {
            reloadListener?.invoke()
            holder.binding.refreshItems.isRefreshing = false
        }
        holder.binding.rvItems.adapter = holder.adapter
        // The current listener values are copied into the holder here; values assigned later never
        // reach holders that already exist.
        holder.adapter.cancelPaymentListener = cancelPaymentListener
        holder.adapter.openPaymentListener = openPaymentListener
        return holder
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.adapter.submitList(getItem(position).data)
    }

    class PageDiffCallback : DiffUtil.ItemCallback<PaymentsPage>() {
        override fun areItemsTheSame(oldItem: PaymentsPage, newItem: PaymentsPage): Boolean {
            return oldItem.tag == newItem.tag
        }

        /**
         * Pages match by tag, and their contents compare tag and data, so a new payments list for
         * the same tag rebinds that page.
         */
        override fun areContentsTheSame(oldItem: PaymentsPage, newItem: PaymentsPage): Boolean {
            return oldItem.equalsValuesBy(
                newItem,
                PaymentsPage::tag,
                PaymentsPage::data
            )
        }
    }
}

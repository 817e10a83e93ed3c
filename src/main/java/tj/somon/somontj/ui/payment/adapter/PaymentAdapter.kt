/*
 * Renders payment rows showing advert number, name, payment system, date, status and total, and
 * passes taps on the advert number or cancel button to listeners set from outside. ListAdapter
 * diffs each submitted list through PaymentDiffCallback, matching rows by pk. The listener fields
 * are read when a click happens, not when a row is bound, so reassigning them affects rows already
 * on screen.
 */
package tj.somon.somontj.ui.payment.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.ItemPaymentBinding
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.Payment
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.equalsValuesBy

class PaymentAdapter : ListAdapter<Payment, PaymentAdapter.PaymentHolder>(PaymentDiffCallback()) {

    /**
     * Receives the payment whose advert number was tapped; while null, taps do nothing.
     */
    var openPaymentListener: ((Payment) -> Unit)? = null
    /**
     * Receives the payment whose cancel button was tapped; the button is visible only for payments
     * that have an advert and status "wait".
     */
    var cancelPaymentListener: ((Payment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment, parent, false)
        return PaymentHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        val payment = getItem(position)

        Timber.v(
            "bindView: %d:%s:%s:%s",
            payment.pk,
            payment.advertId,
            payment.status,
            payment.statusString
        )

        val context = holder.itemView.context

        // The advert number and the cancel button both depend on an advert; for example, advertId
        // 42 shows "№42", and no advert hides both views.
        if (payment.advertId != null) {
            val adTitle = StringBuilder("№").append(payment.advertId.toString())
            holder.binding.tvAdId.text = adTitle
            holder.binding.tvAdId.visibility = View.VISIBLE
            // Each branch sets visibility explicitly because recycled holders keep whatever
            // visibility the previous row left.
            if (payment.status == "wait") {
                holder.binding.btnCancel.visibility = View.VISIBLE
            } else {
                holder.binding.btnCancel.visibility = View.GONE
            }
        } else {
            holder.binding.tvAdId.visibility = View.GONE
            holder.binding.btnCancel.visibility = View.GONE
        }

        holder.binding.tvName.text = payment.name

        // TextUtils.isEmpty treats null and "" alike, so either one hides the payment system line.
        if (!TextUtils.isEmpty(payment.paySystemName)) {
            holder.binding.tvPaySystem.visibility = View.VISIBLE
            holder.binding.tvPaySystem.text = payment.paySystemName
        } else {
            holder.binding.tvPaySystem.visibility = View.GONE
        }

        // The date string is parsed to epoch time and formatted for the device.
        try {
            val paymentDate = AppCustomization.getApiConverter().parseDateAsEpoch(payment.date)
            holder.binding.tvDate.text = FormatHelper.formatDate(context, paymentDate)
        } catch (e: ParseException) {
            holder.binding.tvDate.text = null
            Timber.e(e, "PaymentItem bindView failed parsing %s", payment.date)
        }

        holder.binding.tvStatus.text = payment.statusString
        holder.binding.tvSum.text = payment.total

        // The position is read at click time, not captured at bind, so the listener gets the row
        // currently in this holder even after inserts or removals.
        holder.binding.tvAdId.setSingleOnClickListener {
            val position = holder.absoluteAdapterPosition
            // NO_POSITION means the holder no longer maps to a row, for example while it is being
            // removed, so the tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                openPaymentListener?.invoke(getItem(position))
            }
        }

        holder.binding.btnCancel.setSingleOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                cancelPaymentListener?.invoke(getItem(position))
            }
        }
    }

    class PaymentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPaymentBinding.bind(view)
    }

    class PaymentDiffCallback : DiffUtil.ItemCallback<Payment>() {
        /**
         * Rows count as the same payment when pk matches, so DiffUtil can update or move a row
         * instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean =
            oldItem.pk == newItem.pk

        /**
         * Contents are compared through the listed getters, which are the fields this row
         * displays, so only a change in one of them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean =
            oldItem.equalsValuesBy(
                newItem,
                Payment::getAdvertId,
                Payment::getStatus,
                Payment::getName,
                Payment::getPaySystemName,
                Payment::getDate,
                Payment::getStatusString,
                Payment::getTotal
            )
    }
}

/*
 * Holds one pager page's bound views and its own PaymentAdapter, so every page lists payments
 * independently.
 */
package tj.somon.somontj.ui.payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.ItemPaymentsPagerBinding

class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemPaymentsPagerBinding.bind(itemView)
    val adapter = PaymentAdapter()
}

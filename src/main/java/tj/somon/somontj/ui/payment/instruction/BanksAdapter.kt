/*
 * Lists banks in a RecyclerView and passes the tapped bank to itemClickListener. Each row shows
 * the bank's name and a logo loaded with Glide, with rounded corners. Rows are only ever added,
 * through addItems. blockClickWhileLoading sets a flag that every row shares and then rebinds all
 * rows, so taps are switched off or on for the whole list at once.
 */
package tj.somon.somontj.ui.payment.instruction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemQpayBankBinding
import tj.somon.somontj.helper.GlideSyverix

class BanksAdapter(
    val itemClickListener: (BankLinkModel) -> Unit,
) : RecyclerView.Adapter<BanksAdapter.BanksHolder>() {

    private var items: MutableList<BankLinkModel> = mutableListOf()
    private var needBlock = false

    /**
     * Appends rather than replaces, so calling it twice with the same banks shows each bank twice.
     */
    fun addItems(items: List<BankLinkModel>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BanksHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_qpay_bank, parent, false)

        return BanksHolder(itemView)
    }

    override fun onBindViewHolder(holder: BanksHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun blockClickWhileLoading(needBlock: Boolean) {
        this.needBlock = needBlock

        notifyDataSetChanged()
    }

    inner class BanksHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemQpayBankBinding.bind(itemView)

        fun bind(item: BankLinkModel) {
            binding.tvBankName.text = item.name

            val options = RequestOptions().transform(
                RoundedCorners(
                    itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.corner_radius
                    )
                )
            )
            val glide = GlideSyverix.with(itemView.context)
            // Clearing first cancels any load still pending on a recycled view, so an earlier
            // bank's logo cannot land in this row.
            glide.clear(binding.ivBankLogo)
            glide.load(item.logo)
                .apply(options)
                .into(binding.ivBankLogo)
            // The flag is read only at bind time, which is why changing it needs the full refresh
            // in blockClickWhileLoading.
            if (needBlock) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    itemClickListener.invoke(item)
                }
            }
        }
    }
}

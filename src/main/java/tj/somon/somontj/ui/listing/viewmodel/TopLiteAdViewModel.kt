/*
 * Wraps one LiteAd as a FastAdapter row in the top ad layout. Unlike the line and premium rows,
 * the holder is built without a callback. bindView hands the stored time zone and callback to the
 * holder on every bind, so values set on the item take effect on the next bind. unbindView lets
 * the ad view release its state when the row is recycled.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutTopAdRedesignItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class TopLiteAdViewModel(private val liteAd: LiteAd) : AbstractItem<TopLiteAdViewModel, TopLiteAdViewModel.ViewHolder>(),
    AdViewModel {

    private var timeZone: String? = null
    private var uiCallback: ListingUICallback? = null

    /**
     * Same key-derived id as the other ad rows, so the adapter tracks an ad across list updates.
     */
    override fun getIdentifier(): Long = liteAd.internalKey.hashCode().toLong()

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.bind(liteAd, timeZone, uiCallback)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbind()
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override fun getLiteAd(): LiteAd = liteAd

    override
    fun withTimeZone(aTimeZone: String?) = apply {
        timeZone = aTimeZone
    }

    fun withListingUICallBack(aListingUICallback: ListingUICallback?): AdViewModel {
        uiCallback = aListingUICallback
        return this
    }

    override fun getLayoutRes(): Int = R.layout.layout_top_ad_redesign_item

    /**
     * Distinct view type, so RecyclerView never reuses a line or premium holder for this row.
     */
    override fun getType(): Int = R.id.list_top_ad_item_id

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = LayoutTopAdRedesignItemBinding.bind(view)

        fun bind(liteAd: LiteAd, timezone: String?, uiCallback: ListingUICallback?) {
            binding.adView.setListingUICallback(uiCallback)
            binding.adView.bind(liteAd, timezone)
        }

        fun unbind() {
            binding.adView.unBindView()
        }
    }
}

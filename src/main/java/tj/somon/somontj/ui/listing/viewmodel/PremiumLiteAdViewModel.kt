/*
 * Wraps one LiteAd as a FastAdapter row in the premium ad layout, following the same steps as the
 * line row. The chaining setters store the time zone and callback, and getViewHolder hands the
 * callback to a new holder. bindView forwards the ad to the premium view, and unbindView releases
 * it.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutPremiumAdItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class PremiumLiteAdViewModel(private val liteAd: LiteAd) : AbstractItem<PremiumLiteAdViewModel, PremiumLiteAdViewModel.ViewHolder>(),
    AdViewModel {

    private var timeZone: String? = null
    /**
     * Captured by getViewHolder, so it must be set before the adapter creates this item's holder.
     */
    private var listingUICallback: ListingUICallback? = null

    override fun getIdentifier(): Long = liteAd.internalKey.hashCode().toLong()

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.bind(liteAd, timeZone)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbind()
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, listingUICallback)
    }

    /**
     * Returns this so the caller can chain setters; bindView reads the stored value each time.
     */
    override fun withTimeZone(timeZone: String?): PremiumLiteAdViewModel {
        this.timeZone = timeZone
        return this
    }

    override fun getLiteAd(): LiteAd  = liteAd

    /**
     * Declared to return AdViewModel rather than this class, so a chain continues with the
     * interface type only.
     */
    fun withListingUICallBack(aListingUICallback: ListingUICallback?): AdViewModel {
        listingUICallback = aListingUICallback
        return this
    }

    override fun getLayoutRes(): Int = R.layout.layout_premium_ad_item

    override fun getType(): Int = R.id.list_premium_ad_item_id

    inner class ViewHolder(val view: View,  private val uiCallback: ListingUICallback?) : RecyclerView.ViewHolder(view) {
        val binding = LayoutPremiumAdItemBinding.bind(this.view)
        fun bind(liteAd: LiteAd, timeZone: String?) {
            binding.premiumView.setListingUICallback(uiCallback)
            binding.premiumView.bind(liteAd, timeZone)
        }

        fun unbind() {
            binding.premiumView.unBindView()
        }
    }

}

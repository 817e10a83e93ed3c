/*
 * Wraps one LiteAd as a FastAdapter list item showing the redesigned ad layout, and hands the
 * drawing to the adView inside it. Callers chain withTimeZone and withListingUICallBack before the
 * adapter builds a holder. Binding sets the callback on adView before binding the ad, and
 * unbinding calls unBindView.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutAdRedesignItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class AdvertViewModel(override val liteAd: LiteAd) :
    AbstractItem<AdvertViewModel, AdvertViewModel.ViewHolder>(), AdViewModel {

    private var listingUICallback: ListingUICallback? = null
    private var timeZone: String? = null

    override val layoutRes = R.layout.layout_ad_redesign_item
    override val type = R.id.list_new_ad_item_id

    /**
     * The callback is read only here, when the holder is created, so setting it later does not
     * reach holders that already exist.
     */
    override fun getViewHolder(v: View) = ViewHolder(v, listingUICallback)

    /**
     * Items built for the same internalKey hash to the same identifier, which lets the adapter
     * match them across list updates.
     */
    override val identifier: Long
        get() = liteAd.internalKey.hashCode().toLong()

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(liteAd, timeZone)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbind()
    }

    fun withTimeZone(timeZone: String?) = this.apply { this.timeZone = timeZone }

    fun withListingUICallBack(listingUICallback: ListingUICallback?): AdvertViewModel {
        this.listingUICallback = listingUICallback
        return this
    }

    class ViewHolder(private val view: View, private val uiCallback: ListingUICallback?) :
        RecyclerView.ViewHolder(view) {
        private var binding: LayoutAdRedesignItemBinding = LayoutAdRedesignItemBinding.bind(view)

        fun bind(liteAd: LiteAd, timeZone: String?) {
            binding.adView.listingUICallback = uiCallback
            binding.adView.bind(liteAd)
        }

        fun unbind() {
            binding.adView.unBindView()
        }
    }
}

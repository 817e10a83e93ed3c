/*
 * Wraps one LiteAd as a FastAdapter row in the redesigned ad layout. Callers set the time zone and
 * listing callback through the chaining with-methods. getViewHolder hands the callback to each new
 * holder, bindView passes the ad and time zone to the holder's ad view, and unbindView lets that
 * view release its state when the row is recycled.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutAdRedesignItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdViewModel(private val liteAd: LiteAd) : AbstractItem<LineAdViewModel, LineAdViewModel.ViewHolder>(),
    AdViewModel {

    /**
     * Read on each bindView, so a change shows on the next bind.
     */
    private var timeZone: String? = null
    /**
     * Given to the holder in getViewHolder, so a reused holder keeps the callback of the item that
     * created it.
     */
    private var listingUICallback: ListingUICallback? = null

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, listingUICallback)
    }

    /**
     * Equal internal keys give equal ids, which lets the adapter match the same ad across list
     * updates.
     */
    override fun getIdentifier(): Long = liteAd.internalKey.hashCode().toLong()

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.bind(liteAd, timeZone)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbind()
    }

    override
    fun withTimeZone(aTimeZone: String?) = apply {
        timeZone = aTimeZone
    }

    override fun getLiteAd(): LiteAd = liteAd

    fun withListingUICallBack(listingUICallback: ListingUICallback?) = apply {
        this.listingUICallback = listingUICallback
    }

    override fun getLayoutRes(): Int = R.layout.layout_ad_redesign_item

    override fun getType(): Int = R.id.list_new_ad_item_id

    class ViewHolder(val view: View, private val uiCallback: ListingUICallback?) : RecyclerView.ViewHolder(view) {

        var binding = LayoutAdRedesignItemBinding.bind(view)

        fun bind(liteAd: LiteAd, timeZone: String?) {
            binding.adView.setListingUICallback(uiCallback)
            binding.adView.bind(liteAd, timeZone)
        }

        fun unbind() {
            binding.adView.unBindView()
        }

        @Deprecated(message = "Need refactoring move to callback in view")
        fun getFavoriteCheckBox(): CheckBox = binding.adView.getFavoriteCheckBox()
    }
}

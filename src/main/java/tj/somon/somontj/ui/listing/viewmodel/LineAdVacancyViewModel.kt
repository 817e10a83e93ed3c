/*
 * Wraps one LiteAd as a FastAdapter item that shows a vacancy card and passes the ad to
 * vacancyView for drawing. The item's timeZone and callback are handed to the holder when
 * getViewHolder creates it. Each bind then passes only the ad, and vacancyView reads the time zone
 * stored in the holder.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdItemVacancyBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdVacancyViewModel(override val liteAd: LiteAd) :
    AbstractItem<LineAdVacancyViewModel, LineAdVacancyViewModel.LiteAdViewHolder>(), AdViewModel {

    private var listingUICallback: ListingUICallback? = null
    private var timeZone: String? = null

    class LiteAdViewHolder(
        private val view: View,
        private val timeZone: String?,
        private val uiCallback: ListingUICallback?
    ) : RecyclerView.ViewHolder(view) {
        private val binding: AdItemVacancyBinding = AdItemVacancyBinding.bind(view)

        fun bind(liteAd: LiteAd) {
            binding.vacancyView.listingUICallback = uiCallback
            binding.vacancyView.bind(liteAd, timeZone)
        }

        fun unbindView() {
            binding.vacancyView.unbindView()
        }
    }

    override val layoutRes: Int
        get() = R.layout.ad_item_vacancy
    override val type: Int
        get() = R.id.list_ad_item_vacancy_id

    override fun bindView(holder: LiteAdViewHolder, payloads: List<Any>) {
        holder.bind(liteAd)
    }

    override fun unbindView(holder: LiteAdViewHolder) {
        holder.unbindView()
    }

    /**
     * This follows the same scheme as AdvertViewModel: equal internalKey hashes give equal
     * identifiers.
     */
    override val identifier: Long
        get() = liteAd.internalKey.hashCode().toLong()

    /**
     * A holder keeps the timeZone and callback it was created with, even when it is later bound to
     * another item.
     */
    override fun getViewHolder(v: View): LiteAdViewHolder {
        return LiteAdViewHolder(v, timeZone, listingUICallback)
    }


}

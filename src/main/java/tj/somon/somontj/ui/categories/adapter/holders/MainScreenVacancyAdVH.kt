package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.CardVacancyAdItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

/**
 * An advert of a job rubric, shown as a vacancy card; its time is shown without a time zone.
 */
internal class MainScreenVacancyAdVH(
    contentView: View,
    private val listingCallback: ListingUICallback?
) : RecyclerView.ViewHolder(contentView) {

    private val binding = CardVacancyAdItemBinding.bind(contentView)

    fun bind(liteAd: LiteAd) {
        with(binding.vacancyView) {
            listingUICallback = listingCallback
            bind(liteAd, null)
        }
    }
}

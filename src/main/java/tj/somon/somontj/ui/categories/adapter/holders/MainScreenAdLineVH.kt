/*
 * Binds one LiteAd into the ad view of the redesigned ad layout and passes along the optional
 * listing callback.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.LayoutAdRedesignItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

internal class MainScreenAdLineVH(
    contentView: View,
    private val listingCallback: ListingUICallback?
) : RecyclerView.ViewHolder(contentView) {

    private val binding = LayoutAdRedesignItemBinding.bind(contentView)

    fun bind(liteAd: LiteAd) {
        with(binding.adView) {
            // Set before bind, so the view already holds this callback, possibly null, while it
            // binds the ad.
            listingUICallback = listingCallback
            bind(liteAd)
        }
    }
}

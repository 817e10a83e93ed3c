package tj.somon.somontj.ui.listing.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.GalleryCardItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

/**
 * A card of a custom gallery strip; taps go to listingCallback, which may be null.
 */
class CustomGalleryCardVH(
    contentView: View,
    private val listingCallback: ListingUICallback?
) : RecyclerView.ViewHolder(contentView) {

    private val binding = GalleryCardItemBinding.bind(contentView)

    fun bind(liteAd: LiteAd) {
        with(binding.root) {
            listingUICallback = listingCallback
            bind(liteAd)
        }
    }
}

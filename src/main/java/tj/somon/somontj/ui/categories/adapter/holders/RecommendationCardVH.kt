package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.RecommendationCardItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

/**
 * A card of a recommendation strip.
 */
internal class RecommendationCardVH(
    contentView: View,
    private val listingCallback: ListingUICallback?
) : RecyclerView.ViewHolder(contentView) {

    private val binding = RecommendationCardItemBinding.bind(contentView)

    /**
     * The callback is set on every bind because the card view is reused across items; it may be
     * null.
     */
    fun bind(liteAd: LiteAd) {
        with(binding.root) {
            listingUICallback = listingCallback
            bind(liteAd)
        }
    }
}

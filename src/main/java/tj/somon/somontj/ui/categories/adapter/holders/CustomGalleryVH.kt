/*
 * Hosts a nested RecyclerView that lists one CustomGallery's adverts through a
 * CustomGalleryAdapter built with the listing callback. Spacing and the adapter are set up once
 * when the holder is constructed, and bind only hands the gallery's adverts to that adapter.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.syverix.jacars.R

import tj.somon.somontj.databinding.MainScreenRecommendationsItemBinding
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.CustomGalleryAdapter

internal class CustomGalleryVH(
    contentView: View,
    private val callback: ListingUICallback
) : RecyclerView.ViewHolder(contentView) {
    private var customGallery: CustomGallery? = null

    private val adapter: CustomGalleryAdapter by lazy {
        CustomGalleryAdapter(callback)
    }
    private val binding = MainScreenRecommendationsItemBinding.bind(contentView)

    /**
     * Done in init rather than bind so that reusing the holder for another gallery adds no extra
     * spacing decoration. Reading adapter here creates the lazy adapter at once.
     */
    init {
        val dp4 = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)
        binding.rvRecommendations.addItemDecoration(SpaceItemDecoration(rv = dp4))
        binding.rvRecommendations.adapter = adapter
    }

    fun bind(customGallery: CustomGallery) {
        this.customGallery = customGallery

        adapter.submitList(customGallery.adverts)
    }
}

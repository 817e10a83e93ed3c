/*
 * Shows LiteAd items in a RecyclerView, choosing a holder layout from the view type but binding
 * data only into gallery cards. The nested DiffUtil callback lets ListAdapter diff submitted
 * lists, matching items by id and redrawing them when title, price or thumbnail differ.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingRecommendationVH
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.holder.CustomGalleryCardVH
import tj.somon.somontj.utils.equalsValuesBy

class CustomGalleryAdapter(
    private val listingCallback: ListingUICallback? = null
) : ListAdapter<LiteAd, RecyclerView.ViewHolder>(CustomGalleryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type other than LOADING_AD or VACANCY falls through to a gallery card.
        val type = ScreenItemType.getType(viewType)

        return when (type) {
            ScreenItemType.LOADING_AD -> {
                LoadingRecommendationVH(
                    layoutInflater.inflate(
                        R.layout.layout_loading_recommendation_item_card,
                        parent,
                        false
                    )
                )
            }
            ScreenItemType.VACANCY -> {
                // The vacancy holder gets null here, while gallery cards receive listingCallback.
                MainScreenVacancyAdVH(
                    layoutInflater.inflate(R.layout.card_vacancy_ad_item, parent, false),
                    null
                )
            }
            else -> {
                CustomGalleryCardVH(
                    layoutInflater.inflate(R.layout.gallery_card_item, parent, false),
                    listingCallback
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading and vacancy holders are never bound, so they show only their inflated layout.
        if (holder is CustomGalleryCardVH) {
            val advert = getItem(position)
            holder.bind(advert)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole card just like a full bind.
        if (holder is CustomGalleryCardVH) {
            val advert = getItem(position)
            holder.bind(advert)
        }
    }

    class CustomGalleryDiffCallback : DiffUtil.ItemCallback<LiteAd>() {

        override fun areItemsTheSame(
            oldItem: LiteAd,
            newItem: LiteAd
        ): Boolean {
            // Because identity is the id, an ad edited under the same id shows as a change, not a
            // removal plus insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LiteAd,
            newItem: LiteAd
        ): Boolean {
            // Only these three properties are compared, so changes to other LiteAd fields do not
            // trigger a rebind.
            return oldItem.equalsValuesBy(
                newItem,
                LiteAd::getTitle,
                LiteAd::getPrice,
                LiteAd::getThumbUrl,
            )
        }
    }
}

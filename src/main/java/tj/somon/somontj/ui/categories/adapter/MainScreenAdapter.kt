/*
 * Drives the main screen's mixed RecyclerView list of ScreenItem subclasses: headers, ad rows,
 * vacancy cards, recommendation and gallery strips, loading placeholders, spacers, and show-all
 * and reload buttons. Each item reports its own view type id, onCreateViewHolder maps that id back
 * through ScreenItemType.getType to a layout and holder, and onBindViewHolder casts the item to
 * the model class its holder expects. The click lambdas and the ListingUICallback from the
 * constructor are given to holders when they are created, not when they are bound.
 * ScreenItemsDiffCallback decides identity for each subclass and compares only a few fields to
 * detect changed content.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import net.syverix.jacars.R

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.CustomGalleryVH
import tj.somon.somontj.ui.categories.adapter.holders.EmptySpaceVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenAdLineVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenHeaderVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.RecommendationVH
import tj.somon.somontj.ui.categories.adapter.holders.ReloadAdsVH
import tj.somon.somontj.ui.categories.adapter.holders.ShowAllAdsVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingCardAdVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingHeaderVH
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.utils.equalsValuesBy

class MainScreenAdapter(
    private val onShowAllAdsClick: () -> Unit,
    private val onReloadAdsClick: () -> Unit,
    private val onGalleryClick: (String, String) -> Unit,
    private val listingCallback: ListingUICallback
) : ListAdapter<ScreenItem, ViewHolder>(ScreenItemsDiffCallback()) {

    /**
     * The id is turned back into a ScreenItemType, and any type without a branch below throws
     * IllegalArgumentException, so every type that items can report needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ScreenItemType.getType(viewType)) {
            ScreenItemType.EMPTY_SPACE -> {
                val view = inflater.inflate(R.layout.layout_empty, parent, false)
                EmptySpaceVH(view)
            }
            ScreenItemType.AD_LINE -> {
                val view = inflater.inflate(R.layout.layout_ad_redesign_item, parent, false)
                MainScreenAdLineVH(view, listingCallback)
            }
            ScreenItemType.SCREEN_HEADER -> {
                val view = inflater.inflate(R.layout.main_screen_header_item, parent, false)
                MainScreenHeaderVH(view, onGalleryClick)
            }
            ScreenItemType.SHOW_ALL_ADS -> {
                val view = inflater.inflate(R.layout.main_screen_show_all_ads_item, parent, false)
                ShowAllAdsVH(view, onShowAllAdsClick)
            }
            ScreenItemType.RELOAD_ADS -> {
                val view = inflater.inflate(R.layout.main_screen_reload_ads_item, parent, false)
                ReloadAdsVH(view, onReloadAdsClick)
            }
            ScreenItemType.LOADING_HEADER -> {
                val view = inflater.inflate(R.layout.loading_header_item, parent, false)
                LoadingHeaderVH(view)
            }
            ScreenItemType.LOADING_AD -> {
                val view = inflater.inflate(R.layout.layout_loading_ad_item_card, parent, false)
                LoadingCardAdVH(view)
            }
            ScreenItemType.VACANCY -> {
                val view = inflater.inflate(R.layout.card_vacancy_ad_item, parent, false)
                MainScreenVacancyAdVH(view, listingCallback)
            }
            ScreenItemType.RECOMMENDATION -> {
                val view = inflater.inflate(R.layout.main_screen_recommendations_item, parent, false)
                RecommendationVH(view, listingCallback)
            }
            // Gallery rows inflate the same layout as recommendation rows but are handled by their
            // own holder class.
            ScreenItemType.CUSTOM_GALLERY -> {
                val view = inflater.inflate(R.layout.main_screen_recommendations_item, parent, false)
                CustomGalleryVH(view, listingCallback)
            }
            else -> throw IllegalArgumentException("Unknown view type = ${ScreenItemType.getType(viewType)}")
        }
    }

    /**
     * Each cast assumes that the item at this position is the model class matching the holder
     * created for its view type, so an item whose viewType disagrees with its class throws
     * ClassCastException. Empty-space, show-all and reload holders have no branch and are never
     * bound, so they show only what they got when they were created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MainScreenAdLineVH -> holder.bind((item as MainScreenAdItem).ad)
            is MainScreenVacancyAdVH -> holder.bind((item as MainScreenVacancyAdItem).ad)
            is MainScreenHeaderVH -> holder.bind(item as MainScreenHeaderItem)
            is LoadingHeaderVH -> holder.bind()
            is LoadingCardAdVH -> holder.bind()
            is RecommendationVH -> holder.bind((item as RecommendationItem).recommendation)
            is CustomGalleryVH -> holder.bind((item as CustomGalleryItem).customGallery)
        }
    }

    /**
     * The id returned here is the value that onCreateViewHolder decodes with
     * ScreenItemType.getType, so the two mappings must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    class ScreenItemsDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {
        /**
         * Items of different classes never match. Empty space, show-all, loading header and
         * loading ad items always match another item of the same class. Headers match on title, ad
         * and vacancy rows on ad id, recommendations on friendly URL and galleries on gallery URL.
         * Any other class falls through to false and is replaced instead of updated.
         */
        override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return when {
                oldItem is EmptySpace && newItem is EmptySpace -> true
                oldItem is MainScreenHeaderItem && newItem is MainScreenHeaderItem -> newItem.title == oldItem.title
                oldItem is MainScreenAdItem && newItem is MainScreenAdItem -> newItem.ad.id == oldItem.ad.id
                oldItem is MainScreenVacancyAdItem && newItem is MainScreenVacancyAdItem -> newItem.ad.id == oldItem.ad.id
                oldItem is RecommendationItem && newItem is RecommendationItem -> newItem.recommendation.friendlyUrl == oldItem.recommendation.friendlyUrl
                oldItem is ShowAllAds && newItem is ShowAllAds -> true
                oldItem is LoadingHeader && newItem is LoadingHeader -> true
                oldItem is CustomGalleryItem && newItem is CustomGalleryItem -> newItem.customGallery.galleryUrl == oldItem.customGallery.galleryUrl
                oldItem is LoadingAdItem && newItem is LoadingAdItem -> true
                else -> false
            }
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, and that method returns
         * true only when both items have the same class, so the casts on newItem hold. For
         * example, an ad row with the same id whose isFavorite changes from false to true is
         * reported as changed and rebound, but a change to any other ad field alone is not.
         */
        override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return when {
                oldItem is EmptySpace -> true
                oldItem is MainScreenAdItem ->
                    (newItem as MainScreenAdItem).ad.isFavorite == oldItem.ad.isFavorite &&
                        newItem.ad.isViewed == oldItem.ad.isViewed
                oldItem is MainScreenVacancyAdItem -> (newItem as MainScreenVacancyAdItem).ad.title == oldItem.ad.title
                oldItem is MainScreenHeaderItem -> (newItem as MainScreenHeaderItem).title == oldItem.title
                // Recommendation strips are compared by the ordered list of advert ids and by the
                // ordered list of their favourite flags, so reordering adverts or toggling a
                // single favourite causes a rebind.
                oldItem is RecommendationItem -> ((newItem as RecommendationItem).recommendation.adverts.map { it.id } == oldItem.recommendation.adverts.map { it.id })
                    && (newItem.recommendation.adverts.map { it.isFavorite } == oldItem.recommendation.adverts.map { it.isFavorite })
                // Gallery items are compared with equalsValuesBy, using the whole customGallery
                // value and its galleryUrl as the selectors.
                oldItem is CustomGalleryItem -> (newItem as CustomGalleryItem).equalsValuesBy(oldItem, { it.customGallery }, { it.customGallery.galleryUrl })
                oldItem is ShowAllAds -> true
                oldItem is LoadingHeader -> true
                oldItem is LoadingAdItem -> true
                else -> false
            }
        }
    }
}

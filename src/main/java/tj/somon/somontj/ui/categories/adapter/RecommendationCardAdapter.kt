/*
 * Renders ScreenItem entries as cards, picking a vacancy card, a loading placeholder or a regular
 * recommendation card for each item. getItemViewType encodes each item's type as an int,
 * onCreateViewHolder decodes it to choose a holder, and binding happens only in the payload
 * overload of onBindViewHolder.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.syverix.jacars.R

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.RecommendationCardVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingRecommendationVH
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.listing.ListingUICallback

internal class RecommendationCardAdapter(
    private val listingCallback: ListingUICallback? = null
) :
    ListAdapter<ScreenItem, RecyclerView.ViewHolder>(RecommendationCardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any decoded type other than VACANCY or LOADING_AD falls through to a
        // RecommendationCardVH, which also receives the possibly null listingCallback.
        return when (ScreenItemType.getType(viewType)) {
            ScreenItemType.VACANCY -> MainScreenVacancyAdVH(
                inflater.inflate(R.layout.card_vacancy_ad_item, parent, false),
                listingCallback
            )
            ScreenItemType.LOADING_AD -> LoadingRecommendationVH(
                inflater.inflate(
                    R.layout.layout_loading_recommendation_item_card,
                    parent,
                    false
                )
            )
            else -> RecommendationCardVH(
                inflater.inflate(R.layout.recommendation_card_item, parent, false),
                listingCallback
            )
        }
    }

    /**
     * Left empty because the payload overload below does all binding, with or without payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored and the whole item is rebound. Loading holders are never bound. The
        // casts rely on onCreateViewHolder having matched the holder to the item's view type.
        when (holder) {
            is RecommendationCardVH -> holder.bind((getItem(position) as MainScreenAdItem).ad)
            is MainScreenVacancyAdVH -> holder.bind((getItem(position) as MainScreenVacancyAdItem).ad)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }
}

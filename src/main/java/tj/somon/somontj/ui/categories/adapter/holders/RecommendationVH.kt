/*
 * Shows one Recommendation as a nested list of cards backed by RecommendationCardAdapter. While
 * the recommendation is loading, bind submits five placeholders. Otherwise it turns each advert
 * into a vacancy item or a regular ad item so the inner adapter can choose the matching card
 * layout.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.syverix.jacars.R

import tj.somon.somontj.databinding.MainScreenRecommendationsItemBinding
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.categories.adapter.RecommendationCardAdapter
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.listing.ListingUICallback

internal class RecommendationVH(
    contentView: View,
    private val callback: ListingUICallback
) : RecyclerView.ViewHolder(contentView) {
    private var recommendation: Recommendation? = null

    private val recommendationCardAdapter: RecommendationCardAdapter by lazy {
        RecommendationCardAdapter(callback)
    }
    private val binding = MainScreenRecommendationsItemBinding.bind(contentView)

    /**
     * Attached once per holder, so rebinding to another recommendation does not add more spacing.
     */
    init {
        val dp4 = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)
        binding.rvRecommendations.addItemDecoration(SpaceItemDecoration(rv = dp4))
        binding.rvRecommendations.adapter = recommendationCardAdapter
    }

    fun bind(recommendation: Recommendation) {
        this.recommendation = recommendation

        // Example: a loaded recommendation with three adverts, one of them with isJobRubric set,
        // yields two MainScreenAdItem and one MainScreenVacancyAdItem in advert order. An empty
        // adverts list yields no cards.
        val items = if (recommendation.isLoading) {
            getLoadingItems()
        } else {
            recommendation.adverts.map {
                if (it.isJobRubric) {
                    MainScreenVacancyAdItem(it)
                } else {
                    MainScreenAdItem(it)
                }
            }
        }

        // In the diff callback, placeholders never match ad entries, so moving from loading to
        // loaded replaces the placeholders with the new cards.
        recommendationCardAdapter.submitList(items)
    }

    private fun getLoadingItems(): List<ScreenItem> {
        val items = mutableListOf<ScreenItem>()
        // The same LoadingAdItem value is added five times, and this count sets how many
        // placeholder cards appear.
        repeat(5) {
            items.add(LoadingAdItem)
        }
        return items
    }
}

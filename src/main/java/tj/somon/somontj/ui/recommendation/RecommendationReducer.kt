/*
 * Builds new recommendation UI states as copies of an existing one through extension functions.
 * Each transition ends in resetFlags, so afterwards at most one of the four loading or failure
 * flags is true. The loading functions set exactly one of them, while idle and idleMore clear all
 * four. idle replaces the title and list, and idleMore appends ads.
 */
package tj.somon.somontj.ui.recommendation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import tj.somon.somontj.model.LiteAd

/**
 * Pure state no-state-mutation reducer
 */
internal object RecommendationReducer {

    fun RecommendationState.UiState.idle(
        title: String,
        recommendations: ImmutableList<LiteAd>
    ): RecommendationState.UiState {
        return copy(title = title, recommendations = recommendations).resetFlags()
    }

    fun RecommendationState.UiState.idleMore(
        recommendations: List<LiteAd>
    ): RecommendationState.UiState {
        // LiteAd equality drops already shown ads, so current [A, B] plus incoming [B, C] gives
        // [A, B, C].
        val newRecommendation = recommendations.filterNot { this.recommendations.contains(it) }
        return copy(
            recommendations = (this.recommendations + newRecommendation)
                .toPersistentList()
        ).resetFlags()
    }

    fun RecommendationState.UiState.loadingContent(): RecommendationState.UiState =
        resetFlags(isLoading = true)

    fun RecommendationState.UiState.loadingMore(): RecommendationState.UiState =
        resetFlags(isLoadingMore = true)

    fun RecommendationState.UiState.loadingContentFail(): RecommendationState.UiState =
        resetFlags(isLoadingContentFail = true)

    fun RecommendationState.UiState.loadingMoreFail(): RecommendationState.UiState =
        resetFlags(isLoadingMoreFail = true)

    /**
     * All flags default to false, so each caller names only the flag it turns on, and every other
     * flag is cleared.
     */
    private fun RecommendationState.UiState.resetFlags(
        isLoading: Boolean = false,
        isLoadingMore: Boolean = false,
        isLoadingMoreFail: Boolean = false,
        isLoadingContentFail: Boolean = false,
    ) = copy(
        isLoading = isLoading,
        isLoadingMore = isLoadingMore,
        isLoadingMoreFail = isLoadingMoreFail,
        isLoadingContentFail = isLoadingContentFail,
    )
}

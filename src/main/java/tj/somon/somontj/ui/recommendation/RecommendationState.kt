/*
 * Models the recommendation screen as one persistent UiState with list, paging and loading flags,
 * plus navigation effects carrying only the ad, author or info they need.
 */
package tj.somon.somontj.ui.recommendation

import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * The flag goes straight to BaseState; subclasses that omit it pass true.
 */
sealed class RecommendationState(isSingleEventAction: Boolean = true) : BaseState(isSingleEventAction) {
    /**
     * Passes false, unlike the effects; defaults give an empty list, nexyPage 1 and every flag
     * off.
     */
    data class UiState(
        val recommendations: ImmutableList<LiteAd> = persistentListOf(),
        val title: String = "",
        val isLoadingMore: Boolean = false,
        val isLoadingContentFail: Boolean = false,
        val isLoadingMoreFail: Boolean = false,
        val isEndReached: Boolean = false,
        val nexyPage: Int = 1,
        val isLoading: Boolean = false,
        val isEmongoliaEnabled: Boolean = false,
    ) : RecommendationState(false)

    sealed interface Effect {
        /**
         * Each effect extends RecommendationState with the default true flag.
         */
        data object OpenHomeScreen : RecommendationState()
        data class OpenEmongoliaInfo(val emongoliaInfo: EmongoliaInfo) : RecommendationState()
        data class OpenLogin(val ad: LiteAd) : RecommendationState()
        data class OpenAd(val ad: LiteAd) : RecommendationState()
        data class OpenAuthorScreen(val id: Int, val name: String) : RecommendationState()
    }
}

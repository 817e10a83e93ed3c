/*
 * Defines the closed set of events the recommendation screen can send, each carrying only what its
 * handling needs, such as an ad, an author's id and name, or a favorite toggle.
 */
package tj.somon.somontj.ui.recommendation

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

sealed class RecommendationEvent {

    internal data object OnViewed : RecommendationEvent()

    /**
     * isUpdateRecommendation is private, so code outside this class cannot read it, but it still
     * counts in the generated equals and copy.
     */
    internal data class OnFavoriteChanged(
        val state: Boolean,
        val id: Int,
        private val isUpdateRecommendation: Boolean,
    ) : RecommendationEvent()

    internal data class OnAdvertClick(val ad: LiteAd) : RecommendationEvent()

    internal data class OnAuthorClick(
        val id: Int,
        val name: String
    ) : RecommendationEvent()

    internal data object OnBackClick : RecommendationEvent()

    /**
     * This is a plain class rather than a data class, so two instances holding the same info are
     * not equal.
     */
    internal class EmongiliaClick(val info: EmongoliaInfo) : RecommendationEvent()

    internal data object RefreshScreen : RecommendationEvent()

    internal data object LoadMore : RecommendationEvent()

    internal data class AdImageScrolled(val ad: LiteAd) : RecommendationEvent()

    internal data object OnRetryClick : RecommendationEvent()
}

/*
 * Ties a favorite toggle to one recommended advert. invoke sends onEvent that advert's id together
 * with the new favorite flag.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.LiteAd

internal class RecommendationFavoriteClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val liteAd: LiteAd,
) : (Boolean) -> Unit {
    override fun invoke(favorite: Boolean) {
        onEvent(
            AdvertDetailRedesignEvent.OnRecommendationFavoriteClick(
                liteAd.id,
                favorite,
            )
        )
    }
}

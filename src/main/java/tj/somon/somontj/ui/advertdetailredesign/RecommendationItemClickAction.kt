/*
 * Ties a click to one recommended advert and sends onEvent an OnRecommendationItemClick event
 * carrying its id.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.LiteAd

internal class RecommendationItemClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val liteAd: LiteAd,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnRecommendationItemClick(liteAd.id))
    }
}

/*
 * Sends OnRecommendationItemClick with the id of the RecommendationAd given at construction, so
 * each instance stays tied to one recommendation.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

internal class RecommendationItemClickAction(
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val liteAd: RecommendationAd
) : () -> Unit {

    override fun invoke() {
        onEvent(AdvertDetailEvent.OnRecommendationItemClick(liteAd.id))
    }
}

/*
 * Reports a favorite toggle as OnRecommendationFavoriteClick, pairing the id of the
 * RecommendationAd fixed at construction with the Boolean passed to each call.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

internal class RecommendationFavoriteClickHandler(
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val liteAd: RecommendationAd
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onEvent(AdvertDetailEvent.OnRecommendationFavoriteClick(liteAd.id, value))
    }
}

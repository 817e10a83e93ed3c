/*
 * Returns the same content type for every recommendation index, after casting that item to
 * RecommendationAd, which throws for any other item.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

/** Все recommendation items используют один contentType "grid". */
class ContentScreenContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        items[index] as RecommendationAd
        return "grid"
    }
}

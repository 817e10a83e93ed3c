/*
 * The first three methods share an action and a nullable card position. The payment methods
 * identify the ad by a Long adId.
 */
package com.syverix.sellercabinet.domain.analytics

import com.syverix.sellercabinet.domain.model.promotion.RecommendationOrigin
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction

/**
 * Events of the promotion recommendations: shown, clicked, paid, blocked and completed.
 */
interface PromotionRecommendationAnalyticsTracker {
    fun trackShown(action: RecommendedAction, cardPosition: Int?)
    fun trackCardClicked(action: RecommendedAction, cardPosition: Int?)
    fun trackCtaClicked(action: RecommendedAction, cardPosition: Int?)
    /**
     * The pay-sheet and blocked-payment events take no RecommendedAction, only the ad, a service
     * type string and a number.
     */
    fun trackPaySheetClicked(adId: Long, serviceType: String, periodDays: Int)
    fun trackPaymentBlocked(adId: Long, serviceType: String, deficit: Double)
    /**
     * This is the only method that takes a RecommendationOrigin.
     */
    fun trackPurchaseCompleted(action: RecommendedAction, adId: Long, payValue: Double, periodDays: Int, timeToPurchaseSec: Long, origin: RecommendationOrigin)
}

/*
 * Turns user actions on promotion recommendations into analytics events: shown, card and CTA
 * clicks, pay clicks, blocked payments and completed purchases. Each public method builds a
 * parameter map and hands it to logEvent. The three card-level methods share baseParams, while the
 * payment methods build their own maps. The class holds no state besides the injected tracker, so
 * calls can come in any order.
 */
package tj.somon.somontj.statistic

import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.model.promotion.RecommendationOrigin
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionRecommendationAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker,
) : PromotionRecommendationAnalyticsTracker {

    override fun trackShown(
        action: RecommendedAction,
        cardPosition: Int?,
    ) = logEvent(
        name = EventName.SHOWN,
        params = baseParams(action, cardPosition),
    )

    override fun trackCardClicked(
        action: RecommendedAction,
        cardPosition: Int?,
    ) = logEvent(
        name = EventName.CARD_CLICKED,
        params = baseParams(action, cardPosition),
    )

    override fun trackCtaClicked(
        action: RecommendedAction,
        cardPosition: Int?,
    ) = logEvent(
        name = EventName.CTA_CLICKED,
        params = baseParams(action, cardPosition),
    )

    override fun trackPaySheetClicked(
        adId: Long,
        serviceType: String,
        periodDays: Int,
    ) = logEvent(
        name = EventName.PAY_CLICKED,
        params = mapOf(
            Param.AD_ID to adId,
            Param.SERVICE_TYPE to serviceType,
            Param.PERIOD_DAYS to periodDays,
        ),
    )

    /**
     * The deficit is logged as the raw Double it was given. SellerCabinetEvent later turns it into
     * a string for Firebase.
     */
    override fun trackPaymentBlocked(
        adId: Long,
        serviceType: String,
        deficit: Double,
    ) = logEvent(
        name = EventName.PAYMENT_BLOCKED,
        params = mapOf(
            Param.AD_ID to adId,
            Param.SERVICE_TYPE to serviceType,
            Param.DEFICIT to deficit,
        ),
    )

    /**
     * The service slug goes under RECOMMENDED_SERVICE here, but under SERVICE_TYPE in baseParams,
     * so reports must read a different key for purchases.
     */
    override fun trackPurchaseCompleted(
        action: RecommendedAction,
        adId: Long,
        payValue: Double,
        periodDays: Int,
        timeToPurchaseSec: Long,
        origin: RecommendationOrigin,
    ) = logEvent(
        name = EventName.PURCHASE_COMPLETED,
        params = mapOf(
            Param.ID to action.id,
            Param.DIAGNOSIS_TYPE to action.diagnosisType.slug,
            Param.RECOMMENDED_SERVICE to action.cta.serviceType.slug,
            Param.AD_ID to adId,
            Param.PAY_VALUE to payValue,
            Param.PERIOD_DAYS to periodDays,
            Param.TIME_TO_PURCHASE_SEC to timeToPurchaseSec,
            Param.ORIGINATED_FROM to origin.analyticsValue,
        ),
    )

    private fun baseParams(
        action: RecommendedAction,
        cardPosition: Int?,
    ): Map<String, Any> = buildMap {
        put(Param.ID, action.id)
        put(Param.DIAGNOSIS_TYPE, action.diagnosisType.slug)
        put(Param.SERVICE_TYPE, action.cta.serviceType.slug)
        // This logs the number of ad ids in the CTA: a CTA covering 3 ads gives ad_count 3.
        put(Param.AD_COUNT, action.cta.adIds.size)
        // The map is Map<String, Any> and cannot hold null, so a missing position drops the key
        // entirely instead of sending an empty value.
        if (cardPosition != null) {
            put(Param.CARD_POSITION, cardPosition)
        }
    }

    private fun logEvent(name: String, params: Map<String, Any>) {
        // Event-specific params are nested under "event_parametres". SellerCabinetEvent matches
        // that exact key, flattens the inner entries into the Firebase Bundle and cuts each value
        // to 100 characters. Renaming the key here would put the whole map into one truncated
        // string instead.
        val pageEvent = SellerCabinetEvent(
            eventName = name,
            param = mapOf(
                "page" to Analytics.Page.SELLER_CABINET_PROMOTION_HUB.pageName,
                "page_location" to Analytics.Page.SELLER_CABINET_PROMOTION_HUB.location,
                "event_parametres" to params,
            ),
        )
        // Every event from this class goes through this one call with ANALYTICS3 and the promotion
        // hub page and location.
        eventTracker.logEvent(pageEvent, AnalyticsType.ANALYTICS3)
    }

    private object EventName {
        const val SHOWN = "promotion_recommendation_shown"
        const val CARD_CLICKED = "promotion_recommendation_card_clicked"
        const val CTA_CLICKED = "promotion_recommendation_cta_clicked"
        const val PAY_CLICKED = "promotion_recommendation_pay_clicked"
        const val PAYMENT_BLOCKED = "promotion_recommendation_payment_blocked"
        const val PURCHASE_COMPLETED = "promotion_recommendation_purchase_completed"
    }

    /**
     * These keys end up as flat Firebase parameter names next to "page" and "page_location", so a
     * key reused with those names would overwrite them in the Bundle.
     */
    private object Param {
        const val ID = "id"
        const val AD_ID = "ad_id"
        const val DIAGNOSIS_TYPE = "diagnosis_type"
        const val SERVICE_TYPE = "service_type"
        const val RECOMMENDED_SERVICE = "recommended_service"
        const val AD_COUNT = "ad_count"
        const val CARD_POSITION = "card_position"
        const val PAY_VALUE = "pay_value"
        const val PERIOD_DAYS = "period_days"
        const val DEFICIT = "deficit"
        const val TIME_TO_PURCHASE_SEC = "time_to_purchase_sec"
        const val ORIGINATED_FROM = "originated_from"
    }
}

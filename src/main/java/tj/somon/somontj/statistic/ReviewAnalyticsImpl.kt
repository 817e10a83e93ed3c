/*
 * Turns deal-review actions into analytics events sent through the injected EventTracker. Each
 * public method picks an event name from EventName and builds a parameter map keyed by Param
 * constants. It then hands both to the private logEvent, which appends the deal review page name
 * and location and sends the event as the ANALYTICS3 type. The class keeps no state besides the
 * tracker, so the methods can be called in any order.
 */
package tj.somon.somontj.statistic

import com.syverix.advert.review.analytics.ReviewAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so injection sites in the same component share one instance and one
 * tracker.
 */
@Singleton
class ReviewAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : ReviewAnalytics {

    /**
     * leadId may be null here, so buildMap leaves out the lead_id key entirely; the map type is
     * Map<String, Any>, which cannot hold a null value.
     */
    override fun trackChatReviewBannerSkipped(advertId: Int, leadId: Int?) {
        logEvent(
            eventName = EventName.CHAT_REVIEW_BANNER_SKIPPED,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                if (leadId != null) put(Param.LEAD_ID, leadId)
            }
        )
    }

    /**
     * The outcome and skip events share this shape of advert, lead and channel only, built with
     * mapOf because none of the values can be null.
     */
    override fun trackShowReviewFormEvent(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.SHOW_REVIEW_FORM_EVENT,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    override fun trackDealOutcomeCompleted(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.DEAL_OUTCOME_COMPLETED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    override fun trackDealOutcomeNotCompleted(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.DEAL_OUTCOME_NOT_COMPLETED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    override fun trackDealOutcomeSkipped(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.DEAL_OUTCOME_SKIPPED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    /**
     * Only this event carries stars_count, and tagIds is nullable here while the other values are
     * not.
     */
    override fun trackReviewRatingSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        starsCount: Int,
        hasText: Boolean,
        tagIds: List<Int>?,
        textLength: Int
    ) {
        logEvent(
            eventName = EventName.REVIEW_RATING_SELECTED,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                put(Param.LEAD_ID, leadId)
                put(Param.CHANNEL, channel)
                put(Param.STARS_COUNT, starsCount)
                put(Param.HAS_TEXT, hasText)
                // tag_id is added only when a list is given; for example, tagIds null with
                // starsCount 5, hasText false and textLength 0 sends advert_id, lead_id, channel,
                // stars_count, has_text and text_length, with no tag_id.
                if (tagIds != null) put(Param.TAG_ID, tagIds)
                put(Param.TEXT_LENGTH, textLength)
            }
        )
    }

    override fun trackReviewRatingSkipped(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.REVIEW_RATING_SKIPPED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    /**
     * Unlike the rating event, tagIds is non-null here, so tag_id is always present, and the list
     * object itself goes into the map as the value.
     */
    override fun trackReviewTagsSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        tagIds: List<Int>,
        hasText: Boolean,
        textLength: Int
    ) {
        logEvent(
            eventName = EventName.REVIEW_TAGS_SELECTED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel,
                Param.TAG_ID to tagIds,
                Param.HAS_TEXT to hasText,
                Param.TEXT_LENGTH to textLength
            )
        )
    }

    override fun trackReviewTagsSkipped(advertId: Int, leadId: Int, channel: String) {
        logEvent(
            eventName = EventName.REVIEW_TAGS_SKIPPED,
            params = mapOf(
                Param.ADVERT_ID to advertId,
                Param.LEAD_ID to leadId,
                Param.CHANNEL to channel
            )
        )
    }

    /**
     * Map.plus lets the right-hand map win on a key clash, so page and page_location always hold
     * the DEAL_REVIEW values even if a caller passed those keys.
     */
    private fun logEvent(eventName: String, params: Map<String, Any>) {
        eventTracker.logEvent(
            event = Event(
                eventName = eventName,
                param = params + mapOf(
                    "page" to Analytics.Page.DEAL_REVIEW.pageName,
                    "page_location" to Analytics.Page.DEAL_REVIEW.location
                )
            ),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Event names passed to the tracker; changing a value changes the name under which every later
     * event is logged.
     */
    private object EventName {
        const val CHAT_REVIEW_BANNER_SKIPPED = "chat_review_banner_skipped"
        const val SHOW_REVIEW_FORM_EVENT = "show_review_form_event"
        const val DEAL_OUTCOME_COMPLETED = "deal_outcome_completed"
        const val DEAL_OUTCOME_NOT_COMPLETED = "deal_outcome_not_completed"
        const val DEAL_OUTCOME_SKIPPED = "deal_outcome_skipped"
        const val REVIEW_RATING_SELECTED = "review_rating_selected"
        const val REVIEW_RATING_SKIPPED = "review_rating_skipped"
        const val REVIEW_TAGS_SELECTED = "review_tags_selected"
        const val REVIEW_TAGS_SKIPPED = "review_tags_skipped"
    }

    /**
     * Parameter keys reused across the events above, so the same data appears under the same key
     * in each of them.
     */
    private object Param {
        const val ADVERT_ID = "advert_id"
        const val LEAD_ID = "lead_id"
        const val CHANNEL = "channel"
        const val STARS_COUNT = "stars_count"
        const val HAS_TEXT = "has_text"
        const val TAG_ID = "tag_id"
        const val TEXT_LENGTH = "text_length"
    }
}

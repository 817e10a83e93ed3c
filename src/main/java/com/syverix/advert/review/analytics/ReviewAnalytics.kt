/*
 * Declares the analytics events for the review flow. They cover showing the review form, the deal
 * outcome (completed, not completed or skipped), skipping the chat review banner, and selecting or
 * skipping ratings and tags. Every method takes the advert id, and all but the banner method also
 * take a non-null lead id and a channel string.
 */
package com.syverix.advert.review.analytics

interface ReviewAnalytics {
    fun trackShowReviewFormEvent(advertId: Int, leadId: Int, channel: String)
    fun trackDealOutcomeCompleted(advertId: Int, leadId: Int, channel: String)
    fun trackDealOutcomeNotCompleted(advertId: Int, leadId: Int, channel: String)
    fun trackDealOutcomeSkipped(advertId: Int, leadId: Int, channel: String)
    /**
     * Unlike every other event here, the lead id is nullable and no channel is passed.
     */
    fun trackChatReviewBannerSkipped(advertId: Int, leadId: Int?)
    /**
     * tagIds is nullable here but required in trackReviewTagsSelected.
     */
    fun trackReviewRatingSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        starsCount: Int,
        hasText: Boolean,
        tagIds: List<Int>?,
        textLength: Int
    )
    fun trackReviewTagsSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        tagIds: List<Int>,
        hasText: Boolean,
        textLength: Int
    )
    fun trackReviewRatingSkipped(advertId: Int, leadId: Int, channel: String)
    fun trackReviewTagsSkipped(advertId: Int, leadId: Int, channel: String)
}

/*
 * Adapts a ReviewAnalytics instance to the AdvertReviewsAnalytics interface by forwarding
 * sort-apply events to it.
 */
package com.syverix.advertreviews.ui

import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics

class ReviewAnalyticsAdvertReviewsAdapter(
    private val delegate: ReviewAnalytics
) : AdvertReviewsAnalytics {
    override fun trackReviewsSortApply(advertId: Int, sortType: String) {
        // Passes both arguments through unchanged, without validation or mapping.
        delegate.trackReviewsSortApply(advertId, sortType)
    }
}

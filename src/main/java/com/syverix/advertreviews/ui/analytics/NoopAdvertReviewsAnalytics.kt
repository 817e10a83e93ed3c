/*
 * Implements the analytics hook as a singleton that discards every sort-apply event.
 */
package com.syverix.advertreviews.ui.analytics

/** No-op analytics for AdvertReviewsUI. */
object NoopAdvertReviewsAnalytics : AdvertReviewsAnalytics {
    /**
     * Both arguments are ignored and Unit is returned.
     */
    override fun trackReviewsSortApply(
        advertId: Int,
        sortType: String,
    ) = Unit
}

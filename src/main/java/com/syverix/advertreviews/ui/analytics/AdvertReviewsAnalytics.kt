package com.syverix.advertreviews.ui.analytics

/** Analytics hook for AdvertReviewsUI. */
interface AdvertReviewsAnalytics {
    /**
     * Reports that a sort order was applied to one advert's reviews.
     */
    fun trackReviewsSortApply(
        advertId: Int,
        sortType: String,
    )
}

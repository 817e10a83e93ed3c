/*
 * Pairs an average rating as a float with the review total held as text.
 */
package com.syverix.seller.card.domain.model

data class ReviewsSummary(
    val averageRating: Float,
    val totalReviewsLabel: String
)

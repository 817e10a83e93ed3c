/*
 * Aggregate rating for an advert's reviews, together with ready-made text labels.
 */
package com.syverix.advertreviews.domain.model

data class ReviewsSummary(
    val averageRating: Float,
    val totalReviewsLabel: String,
    val ratingDescription: String,
)

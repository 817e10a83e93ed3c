/*
 * Carries the review summary figures decoded from JSON, with snake_case keys mapped to properties.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to zero or empty labels.
 */
@Serializable
data class ReviewsSummaryDto(
    @SerialName("average_rating") val averageRating: Float = 0f,
    @SerialName("total_reviews_label") val totalReviewsLabel: String = "",
    @SerialName("rating_description") val ratingDescription: String = "",
)

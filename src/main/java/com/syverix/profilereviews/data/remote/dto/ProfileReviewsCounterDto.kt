/*
 * Pending and completed review counts; either key missing from the JSON decodes as zero.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileReviewsCounterDto(
    @SerialName("pending") val pendingCount: Int = 0,
    @SerialName("completed") val completedCount: Int = 0,
)

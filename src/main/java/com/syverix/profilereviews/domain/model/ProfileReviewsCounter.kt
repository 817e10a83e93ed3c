/*
 * Holds the pending and completed review counts side by side.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsCounter(
    val pendingCount: Int,
    val completedCount: Int,
)

/*
 * An alert for the reviews section: its type and its text.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsAlert(
    val type: AlertType,
    val text: String,
)

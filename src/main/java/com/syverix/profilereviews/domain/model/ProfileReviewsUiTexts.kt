/*
 * Bundles display strings as plain text fields: a toolbar title, empty-state texts for pending,
 * completed and all lists, service outcome labels, action labels and publish status labels.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsUiTexts(
    val toolbarTitle: String,
    val emptyPendingTitle: String,
    val emptyPendingSubtitle: String,
    val emptyCompletedTitle: String,
    val emptyCompletedSubtitle: String,
    val emptyCompletedCta: String,
    val emptyAllTitle: String,
    val emptyAllSubtitle: String,
    val serviceCompleted: String,
    val serviceNotCompleted: String,
    val showMore: String,
    val rateAction: String,
    val dealFailedAction: String,
    val statusSubmitted: String,
    val statusPublished: String,
)

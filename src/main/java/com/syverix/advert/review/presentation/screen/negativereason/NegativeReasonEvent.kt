/*
 * Lists the user actions the form reports: toggling a reason by its id, editing the comment text,
 * submitting the review, and going back.
 */
package com.syverix.advert.review.presentation.screen.negativereason

sealed class NegativeReasonEvent {
    data class ReasonToggledEvent(val reasonId: String) : NegativeReasonEvent()
    data class CommentChangedEvent(val comment: String) : NegativeReasonEvent()
    data object SubmitReviewEvent : NegativeReasonEvent()
    data object BackEvent : NegativeReasonEvent()
}

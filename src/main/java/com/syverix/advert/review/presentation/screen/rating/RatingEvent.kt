/*
 * Sealed set of rating-screen user actions; each carries the value it changes, while submit and
 * back carry none.
 */
package com.syverix.advert.review.presentation.screen.rating

sealed class RatingEvent {
    data class RatingSelectedEvent(val rating: Int) : RatingEvent()
    data class ReasonToggledEvent(val reasonId: String) : RatingEvent()
    data class CommentChangedEvent(val comment: String) : RatingEvent()
    data object SubmitReviewEvent : RatingEvent()
    data object BackEvent : RatingEvent()
}

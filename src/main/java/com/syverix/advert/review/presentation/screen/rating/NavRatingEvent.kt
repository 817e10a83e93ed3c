/*
 * Sealed set of navigation outcomes: go to success or go back.
 */
package com.syverix.advert.review.presentation.screen.rating

sealed class NavRatingEvent {
    data object NavigateToSuccess : NavRatingEvent()
    data object NavigateBack : NavRatingEvent()
}

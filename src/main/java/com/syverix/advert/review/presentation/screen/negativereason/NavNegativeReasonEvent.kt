/*
 * Defines the two navigation outcomes the screen can emit: going back or moving on to the success
 * screen.
 */
package com.syverix.advert.review.presentation.screen.negativereason

sealed class NavNegativeReasonEvent {
    data object NavigateBack : NavNegativeReasonEvent()
    data object NavigateToSuccess : NavNegativeReasonEvent()
}

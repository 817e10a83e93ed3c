/*
 * Declares the success flow's single navigation event, a close request.
 */
package com.syverix.advert.review.presentation.screen.success

internal sealed class NavSuccessEvent {
    data object NavigateClose : NavSuccessEvent()
}

/*
 * Declares the one user action the success sheet sends: closing it.
 */
package com.syverix.advert.review.presentation.screen.success

internal sealed class SuccessEvent {
    data object CloseEvent : SuccessEvent()
}

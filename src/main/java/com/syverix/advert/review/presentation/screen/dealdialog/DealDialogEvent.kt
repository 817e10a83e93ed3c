/*
 * Events a deal dialog can raise: dismiss, positive or negative.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

sealed class DealDialogEvent {
    object Dismiss : DealDialogEvent()
    /**
     * Unlike the Dismiss object, these are plain classes, so each new instance is a separate
     * object that is not equal to any other.
     */
    class PositiveEvent() : DealDialogEvent()
    class NegativeEvent() : DealDialogEvent()
}

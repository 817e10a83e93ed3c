/*
 * Navigation results of the deal dialog: it either closes, or it reports a positive or negative
 * answer carrying two ids.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

sealed class NavDealDialogEvent {
    class Cancel : NavDealDialogEvent()
    class Positive(val advertId: Int, val leadId: Int) : NavDealDialogEvent()
    class Negative(val advertId: Int, val leadId: Int) : NavDealDialogEvent()
}

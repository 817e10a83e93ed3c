/*
 * This is an empty abstract base, and NavDealDialogEvent does not extend it.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

abstract class NavigationEvent

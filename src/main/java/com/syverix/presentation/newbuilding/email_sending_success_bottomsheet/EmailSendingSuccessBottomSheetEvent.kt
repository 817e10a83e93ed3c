/*
 * Sealed set of success-sheet user actions; ButtonClicked is its only member.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

internal sealed interface EmailSendingSuccessBottomSheetEvent {
    data object ButtonClicked : EmailSendingSuccessBottomSheetEvent
}

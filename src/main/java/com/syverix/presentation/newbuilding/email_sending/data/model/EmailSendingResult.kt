/*
 * Outcomes of a send request, each mapped by the view model to a different screen reaction.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

sealed interface EmailSendingResult {
    data class EmailValidationError(val validationMessage: String) : EmailSendingResult
    data object Success : EmailSendingResult
    data object UnknownError : EmailSendingResult
}

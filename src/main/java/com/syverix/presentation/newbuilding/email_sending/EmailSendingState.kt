/*
 * Screen states for email sending. UiState is persistent (isSingleAction false) and carries the
 * form fields, the email validation message and the send-button flag. The Effect objects keep the
 * default single-action flag for one-off events.
 */
package com.syverix.presentation.newbuilding.email_sending

import com.aldenex.base.BaseState

sealed class EmailSendingState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

        data class UiState(
            val destinationName: String,
            val destinationEmail: String,
            val name: String,
            val phone: String,
            val email: String,
            val message: String,
            val emailValidationMessage: String? = null,
            val showEmailValidationError: Boolean = false,
            val isSendButtonEnabled: Boolean = false,
        ) : EmailSendingState(false) {

            companion object {
                /**
                 * Starting state: every text is empty, there is no validation message, the error
                 * is hidden and the send button is disabled.
                 */
                val DEFAULT = UiState(
                    destinationName = "",
                    destinationEmail = "",
                    name = "",
                    phone = "",
                    email = "",
                    message = ""
                )
            }
        }

    object Effect {
            data object ShowCommonServerError : EmailSendingState()
            data object ShowSuccessBottomSheet : EmailSendingState()
        }
}

package com.syverix.presentation.newbuilding.email_sending

/**
 * What the write-to-developer form sends to its view model: each field's new text, the send
 * button and the back arrow.
 */
sealed class EmailSendingEvent {
    data class NameChanged(val text: String) : EmailSendingEvent()
    data class EmailChanged(val text: String) : EmailSendingEvent()
    data class PhoneChanged(val text: String) : EmailSendingEvent()
    data class MessageChanged(val text: String) : EmailSendingEvent()
    data object ButtonClicked : EmailSendingEvent()
    data object BackButtonClicked : EmailSendingEvent()
}

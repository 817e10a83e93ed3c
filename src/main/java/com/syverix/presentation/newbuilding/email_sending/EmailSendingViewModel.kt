/*
 * Backs a contact form that sends an email. It holds one UiState, rebuilds it with copy on each UI
 * event and pushes it with sendStateToUi. Name, email and phone edits decide whether sending is
 * allowed. A click disables the button and calls the repository, then shows a success sheet with
 * an analytics event, an inline email error or a server error.
 */
package com.syverix.presentation.newbuilding.email_sending

import androidx.lifecycle.viewModelScope
import com.syverix.presentation.newbuilding.email_sending.analytics.EmailSuccessfullySent
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.launch
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class EmailSendingViewModel internal constructor(
    private val screenInfo: EmailSendingFragment.ScreenInfo,
    private val eventTracker: EventTracker,
    private val emailSendingRepository: EmailSendingRepository
) : BaseViewModel<EmailSendingEvent, EmailSendingState>() {
    interface Factory {
        fun create(screenInfo: EmailSendingFragment.ScreenInfo): EmailSendingViewModel
    }

    // The first two UiState fields are filled from the screen info
    private var uiState = EmailSendingState.UiState.DEFAULT.copy(
        screenInfo.name,
        screenInfo.email
    )

    /**
     * Publishes the prefilled state as soon as the view model exists, before any event arrives.
     */
    init {
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: EmailSendingEvent) {
        when (event) {
            is EmailSendingEvent.NameChanged -> namedChanged(event)
            is EmailSendingEvent.EmailChanged -> emailChanged(event)
            is EmailSendingEvent.MessageChanged -> messageChanged(event)
            is EmailSendingEvent.PhoneChanged -> phoneChanged(event)
            is EmailSendingEvent.ButtonClicked -> buttonClicked(event)
            is EmailSendingEvent.BackButtonClicked -> backButtonClicked()
        }
    }

    private fun namedChanged(event: EmailSendingEvent.NameChanged) {
        // The name is stored first because isSendButtonEnabled reads uiState, so the second copy
        // sees the new text.
        uiState = uiState.copy(name = event.text)
        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    private fun emailChanged(event: EmailSendingEvent.EmailChanged) {
        // Any edit clears an email error the server returned earlier, so the message goes away as
        // soon as the user types.
        uiState = uiState.copy(
            email = event.text,
            emailValidationMessage = null,
            showEmailValidationError = false
        )

        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    /**
     * The message is not required, so the send button state is not recomputed here.
     */
    private fun messageChanged(event: EmailSendingEvent.MessageChanged) {
        uiState = uiState.copy(message = event.text)
        sendStateToUi(uiState)
    }

    private fun phoneChanged(event: EmailSendingEvent.PhoneChanged) {
        uiState = uiState.copy(phone = event.text)
        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    /**
     * Whitespace-only text counts as filled. For example, name "A", email "a@b" and phone "" give
     * false until a phone is typed.
     */
    private fun isSendButtonEnabled(): Boolean {
        return uiState.email.isNotEmpty() && uiState.name.isNotEmpty() && uiState.phone.isNotEmpty()
    }

    private fun buttonClicked(event: EmailSendingEvent.ButtonClicked) {
        // Disabling first keeps repeated taps from starting a second request while this one runs.
        setSendButtonEnabledState(sendButtonEnableState = false)

        viewModelScope.launch {
            emailSendingRepository.sendEmail(
                screenInfo.id,
                uiState.name,
                uiState.email,
                uiState.phone,
                uiState.message,
                screenInfo.contactType
            ).onSuccess {
                when (it) {
                    EmailSendingResult.Success -> {
                        setSendButtonEnabledState(sendButtonEnableState = true)
                        sendStateToUi(EmailSendingState.Effect.ShowSuccessBottomSheet)
                        eventTracker.logEvent(
                            EmailSuccessfullySent(advertId = screenInfo.advertId),
                            AnalyticsType.ANALYTICS4
                        )
                    }
                    is EmailSendingResult.EmailValidationError -> {
                        // The button stays disabled here. The next name, email or phone edit
                        // recomputes it, so the user must change a field before retrying.
                        uiState = uiState.copy(
                            emailValidationMessage = it.validationMessage,
                            showEmailValidationError = true
                        )
                        sendStateToUi(uiState)
                    }
                    // Re-enables the button so the same input can be sent again after the error
                    // effect.
                    EmailSendingResult.UnknownError -> {
                        setSendButtonEnabledState(sendButtonEnableState = true)
                        sendStateToUi(EmailSendingState.Effect.ShowCommonServerError)
                    }
                }
            }
        }
    }

    private fun setSendButtonEnabledState(sendButtonEnableState: Boolean) {
        uiState = uiState.copy(isSendButtonEnabled = sendButtonEnableState)
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        navigate(NavigationCommand.Back)
    }

    /**
     * Returns the current uiState, so a later call reflects the edits rather than DEFAULT.
     */
    override fun getDefaultScreenState(): EmailSendingState = uiState
}

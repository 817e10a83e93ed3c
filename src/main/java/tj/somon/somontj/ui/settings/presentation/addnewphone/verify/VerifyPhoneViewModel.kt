/*
 * Drives phone verification. A PhoneData event stores the numbers to verify, VerifyCode submits
 * the entered code, and ResendCode asks for a new code, both through SettingsRepository. The
 * single uiState field is replaced with copy on every change and pushed to the UI. Both requests
 * turn loading on when subscribed and off when finished. PhoneData should arrive first, since both
 * requests read uiState.rawPhone, which starts empty.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest

class VerifyPhoneViewModel(
    private val settingsRepository: SettingsRepository,
    ) : BaseViewModel<VerifyPhoneEvent, VerifyPhoneState>() {

    private var uiState = VerifyPhoneState.UiState(maskedPhone = "", rawPhone = "")

    /**
     * A response status of 0 emits NewPhoneAdded. Any other status, or an error in the stream,
     * emits SendCodeFail.
     */
    private fun sendConfirmCode(code: Int) {
        val request = ManagerPhoneRequest(phone = uiState.rawPhone, code = code)
        (
            settingsRepository.sendConfirmCode(request)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(VerifyPhoneState.Effect.SendCodeFail())
                    },
                    onSuccess = {
                        if (it.getStatus() == 0) sendStateToUi(VerifyPhoneState.Effect.NewPhoneAdded) else {
                            // The reason is the first error, else the first info message, else an
                            // empty string. For example, errors null and info ["x"] gives "x".
                            sendStateToUi(
                                VerifyPhoneState.Effect.SendCodeFail(
                                reason = it.getErrors()?.firstOrNull() ?: it.getInfo()?.firstOrNull() ?: ""
                                ))
                        }
                    }
                )
        ).connect()
    }

    /**
     * Only statuses 1 and 2 emit ShowResendCodeInfo, using the first error, else the first info
     * message, else an empty string. Any other status emits nothing beyond the loading toggle.
     */
    private fun resendConfirmCode() {
        (
            settingsRepository.getCode(phone = uiState.rawPhone)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(VerifyPhoneState.Effect.ShowResendCodeFail)
                    },
                    onSuccess = {
                        val _errors = it.getErrors()?.firstOrNull() ?: it.getInfo()?.firstOrNull()
                        when(it.getStatus()) {
                            1, 2 -> sendStateToUi(VerifyPhoneState.Effect.ShowResendCodeInfo(info = _errors ?: ""))
                        }
                    }
                )
            ).connect()
    }

    /**
     * Runs from doFinally, so the spinner clears after both success and error.
     */
    private fun hideLoading() {
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }

    private fun showLoading() {
        uiState = uiState.copy(isLoading = true)
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: VerifyPhoneEvent) {
        when (event) {
            is VerifyPhoneEvent.PhoneData -> {
                // Both numbers are replaced together, and isLoading keeps its current value.
                uiState =
                    uiState.copy(
                        maskedPhone = event.maskedPhone,
                        rawPhone = event.rawPhone
                    )
                sendStateToUi(uiState)
            }

            is VerifyPhoneEvent.VerifyCode -> sendConfirmCode(event.pin.toInt())
            VerifyPhoneEvent.ResendCode -> resendConfirmCode()
        }
    }

    /**
     * Returns the live uiState, so the default carries the last phone and loading flag that were
     * set.
     */
    override fun getDefaultScreenState(): VerifyPhoneState = uiState

    interface Factory {
        fun create(): VerifyPhoneViewModel
    }

    companion object
}

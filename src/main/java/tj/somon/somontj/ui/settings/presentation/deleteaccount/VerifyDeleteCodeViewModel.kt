/*
 * Drives the delete-account code screen. Creating the view model requests a deletion code at once.
 * UI events then set the shown phone, submit the entered code or ask for a new one. Both network
 * calls set the loading flag on subscribe and clear it when they finish, and each change is pushed
 * to the UI. uiState is the one mutable copy these paths share, and every change replaces it with
 * a copy before sending it.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import com.aldenex.base.BaseViewModel

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.domain.settings.repository.SettingsRepository

class VerifyDeleteCodeViewModel(
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<VerifyDeleteCodeEvent, VerifyDeleteCodeState>() {

    /**
     * Starts with an empty phone until a PhoneData event supplies the real one.
     */
    private var uiState = VerifyDeleteCodeState.UiState("")

    init {
        sendDeleteConfirmCode()
    }

    private fun sendConfirmCode(code: String) {
        settingsRepository.deleteUserAccount(code)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeBy(onError = {
                sendStateToUi(VerifyDeleteCodeState.Effect.SendCodeFail())
            }, onSuccess = {
                if (it.status == 0) {
                    // A status of 0 counts as success. Any other status turns the server message
                    // into the failure reason.
                    sendStateToUi(VerifyDeleteCodeState.Effect.AccountDeleted(it.message))
                } else {
                    sendStateToUi(VerifyDeleteCodeState.Effect.SendCodeFail(it.message))
                }
            }).connect()
    }

    private fun sendDeleteConfirmCode() {
        // Only errors are reported here; a successful send shows nothing beyond the loading
        // toggle.
        settingsRepository.sendDeleteAccountCode()
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeBy(onError = {
                sendStateToUi(VerifyDeleteCodeState.Effect.ShowResendCodeFail)
            }).connect()
    }

    private fun hideLoading() {
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }

    private fun showLoading() {
        uiState = uiState.copy(isLoading = true)
        sendStateToUi(uiState)
    }

    /**
     * Returns the current uiState, so the default screen state reflects the latest phone and
     * loading flag.
     */
    override fun getDefaultScreenState(): VerifyDeleteCodeState = uiState

    override fun processUIEvent(event: VerifyDeleteCodeEvent) {
        when (event) {
            is VerifyDeleteCodeEvent.PhoneData -> {
                uiState = uiState.copy(maskedPhone = event.maskedPhone)
                sendStateToUi(uiState)
            }
            is VerifyDeleteCodeEvent.VerifyDeleteCode -> {
                // The code is sent as entered, so leading zeros are kept.
                sendConfirmCode(event.code)
            }
            VerifyDeleteCodeEvent.ResendCode -> {
                sendDeleteConfirmCode()
            }
        }
    }

    interface Factory {
        fun create(): VerifyDeleteCodeViewModel
    }
}

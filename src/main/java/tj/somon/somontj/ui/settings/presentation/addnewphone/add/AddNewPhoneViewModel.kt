/*
 * Turns add-phone screen events into repository calls and sends the results back as
 * AddNewPhoneState values. One mutable uiState holds the prefixes, formats and loading flag. Each
 * request sets loading on when it subscribes and off when it finishes, and sends the state each
 * time. Results arrive as effects, and the response status picks navigation or a message.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import com.aldenex.base.BaseViewModel
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository

class AddNewPhoneViewModel @AssistedInject constructor(
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<AddNewPhoneEvent, AddNewPhoneState>() {

    /**
     * Starts empty, so getMaxLength returns 0 until the prefixes have loaded.
     */
    private var uiState = AddNewPhoneState.UiState(
        prefixes = listOf(),
        phoneFormats = mapOf()
    )

    /**
     * Counts the dashes in the format for the prefix, so a format with nine "-" gives 9. An
     * unknown prefix gives 0.
     */
    fun getMaxLength(phonePrefix: String): Int {
        return uiState.phoneFormats[phonePrefix]?.let {
            "-".toRegex().findAll(it).count()
        } ?: 0
    }

    private fun getPhonePrefixes() {
        (
            settingsRepository.settings()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(AddNewPhoneState.Effect.LoadingPrefixesError)
                    },
                    onSuccess = { setting ->
                        if (setting.phonePrefixes.isNullOrEmpty() && setting.phoneFormats.isNullOrEmpty()) {
                            sendStateToUi(AddNewPhoneState.Effect.LoadingPrefixesError)
                        } else {
                            // At least one of the two values is non-empty here, and a missing one
                            // becomes empty so uiState never holds null.
                            uiState = uiState.copy(
                                prefixes = setting.phonePrefixes?.asList() ?: listOf(),
                                phoneFormats = setting.phoneFormats ?: mapOf()
                            )
                            sendStateToUi(uiState)
                        }
                    }
                )
        ).connect()
    }


    /**
     * doFinally runs after both success and error, so the loading flag is always cleared.
     */
    private fun getCode(phone: String) {
        (
            settingsRepository.getCode(phone)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(AddNewPhoneState.Effect.LoadingConfirmCodeError)
                    },
                    onSuccess = { response ->
                        when (response.getStatus()) {
                            // Status 0 counts as success, and any status other than 0, 1 or 2
                            // sends nothing.
                            0 -> sendStateToUi(AddNewPhoneState.Effect.OpenVerificationScreen)
                            // The first error becomes ShowVerifyFail. With no errors, ShowInfo
                            // carries the first info text, or an empty string, plus the phone.
                            1, 2 -> sendStateToUi(
                                response.getErrors()?.firstOrNull()?.let(AddNewPhoneState.Effect::ShowVerifyFail)
                                    ?: AddNewPhoneState.Effect.ShowInfo(response.getInfo()?.firstOrNull() ?: "", phone)
                            )
                        }
                    }
                )
        ).connect()
    }


    /**
     * Follows the same flow as getCode, but status 1 or 2 always gives ShowVerifyFail, with an
     * empty reason when there are no errors.
     */
    fun getConfirmCode(phone: String) {
        (
            settingsRepository.getConfirmCode(phone)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(AddNewPhoneState.Effect.LoadingConfirmCodeError)
                    },
                    onSuccess = { response ->
                        when (response.getStatus()) {
                            0 -> sendStateToUi(AddNewPhoneState.Effect.OpenVerificationScreen)
                            1, 2 -> sendStateToUi(
                                AddNewPhoneState.Effect.ShowVerifyFail(response.getErrors()?.firstOrNull() ?: "")
                            )
                        }
                    }
                )
        ).connect()
    }

    override fun processUIEvent(event: AddNewPhoneEvent) {
        // LoadPrefixes and RetryLoadPrefixes reload in the same way, and RetrySendConfirmCode
        // starts no request here.
        when (event) {
            is AddNewPhoneEvent.LoadPrefixes -> getPhonePrefixes()
            is AddNewPhoneEvent.SendConfirmCode -> getCode(event.phone)
            is AddNewPhoneEvent.RetryLoadPrefixes -> getPhonePrefixes()
            is AddNewPhoneEvent.RetrySendConfirmCode -> {}
        }
    }

    /**
     * Copies uiState with only the flag changed and sends it, so the loaded prefixes stay on
     * screen.
     */
    private fun hideLoading() {
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }
    private fun showLoading() {
        uiState = uiState.copy(isLoading = true)
        sendStateToUi(uiState)
    }
    /**
     * Returns the current uiState, which holds whatever has loaded so far.
     */
    override fun getDefaultScreenState(): AddNewPhoneState {
        return uiState
    }

    companion object

    @AssistedFactory
    interface Factory {
        fun create(): AddNewPhoneViewModel
    }
}

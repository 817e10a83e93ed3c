/*
 * Screen states for adding a phone. UiState holds the prefixes, the format for each prefix and a
 * loading flag. The effects are one-off signals for errors, navigation and messages.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import com.aldenex.base.BaseState

/**
 * Effects keep the default of true, and UiState passes false.
 */
sealed class AddNewPhoneState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val prefixes: List<String>,
        val phoneFormats: Map<String, String>,
        val isLoading: Boolean = false
    ) : AddNewPhoneState(false)

    object Effect {
        object LoadingPrefixesError : AddNewPhoneState()
        object LoadingConfirmCodeError : AddNewPhoneState()
        object OpenVerificationScreen : AddNewPhoneState()
        data class ShowInfo(val info: String, val phone: String) : AddNewPhoneState()
        data class ShowVerifyFail(val reason: String) : AddNewPhoneState()
    }
}

/*
 * Models what the verification screen receives: one ongoing UiState, built with isSingleAction
 * false, and one-shot effects, which keep the default of true.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import com.aldenex.base.BaseState

sealed class VerifyPhoneState(isSingleAction: Boolean = true) :
    BaseState(isSingleAction) {

    data class UiState(
        val maskedPhone: String,
        val rawPhone: String,
        val isLoading: Boolean = false
    ) : VerifyPhoneState(isSingleAction = false)

    object Effect {
        object ShowResendCodeFail : VerifyPhoneState()
        data class ShowResendCodeInfo(val info: String) : VerifyPhoneState()
        data class SendCodeFail(val reason: String = "") : VerifyPhoneState()
        object NewPhoneAdded : VerifyPhoneState()
    }
}

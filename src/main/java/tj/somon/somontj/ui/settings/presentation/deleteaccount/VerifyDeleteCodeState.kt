/*
 * Models what the delete-account code screen receives: one lasting UiState with the masked phone
 * and a loading flag, plus one-off effects. The effects cover a failed code check, a deleted
 * account and the resend outcomes. The flag given to BaseState is false for UiState and
 * ShowResendCodeInfo and true for the other effects.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import com.aldenex.base.BaseState

sealed class VerifyDeleteCodeState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val maskedPhone: String,
        val isLoading: Boolean = false,
    ) : VerifyDeleteCodeState(false)

    object Effect {
        /**
         * The reason defaults to empty, and the view model relies on that default when the request
         * itself errors.
         */
        data class SendCodeFail(val reason: String = "") : VerifyDeleteCodeState()
        data class AccountDeleted(val message: String) : VerifyDeleteCodeState()
        object ShowResendCodeFail : VerifyDeleteCodeState()
        class ShowResendCodeInfo protected constructor() : VerifyDeleteCodeState(false) {
            lateinit var info: String
                private set

            /**
             * Equality, hashCode and toString all read info, so calling any of them before info is
             * set throws UninitializedPropertyAccessException.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowResendCodeInfo) return false
                return info == other.info
            }

            override fun hashCode(): Int = info.hashCode()

            override fun toString(): String = "ShowResendCodeInfo(info=$info)"
        }
    }
}

/*
 * Sealed hierarchy of three events, so a when over VerifyDeleteCodeEvent needs no else branch.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

sealed class VerifyDeleteCodeEvent {

    data class PhoneData(val maskedPhone: String) : VerifyDeleteCodeEvent()

    object ResendCode : VerifyDeleteCodeEvent()

    data class VerifyDeleteCode(val code: String) : VerifyDeleteCodeEvent()
}

/*
 * Sealed event set for phone verification, carrying the phone in raw and masked form, an entered
 * pin, or a resend request.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

sealed class VerifyPhoneEvent {
    data class PhoneData(val rawPhone: String, val maskedPhone: String) : VerifyPhoneEvent()
    data class VerifyCode(val pin: String) : VerifyPhoneEvent()
    object ResendCode : VerifyPhoneEvent()
}

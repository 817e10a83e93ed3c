/*
 * User actions for the add-phone screen: loading or retrying prefixes, and requesting a
 * confirmation code.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

sealed class AddNewPhoneEvent {
    object LoadPrefixes : AddNewPhoneEvent()
    object RetryLoadPrefixes : AddNewPhoneEvent()
    data class SendConfirmCode(val phone: String) : AddNewPhoneEvent()
    object RetrySendConfirmCode : AddNewPhoneEvent()
}

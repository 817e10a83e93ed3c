/*
 * Function object forwarding a phone number to the fragment's openCallDeal.
 */
package tj.somon.somontj.ui.login

internal class OpenCallDealAction(private val receiver: LogInVerifyFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        receiver.openCallDeal(phone)
    }
}

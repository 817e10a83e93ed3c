/*
 * An empty navigation holder with no routes; its private constructor blocks instances.
 */
package tj.somon.somontj.ui.payment.phone

class PaymentPhoneFragmentDirections private constructor() {
    companion object
}

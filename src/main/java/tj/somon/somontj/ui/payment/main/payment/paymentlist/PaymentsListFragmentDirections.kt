package tj.somon.somontj.ui.payment.main.payment.paymentlist

/**
 * The private constructor blocks creating instances, so only the companion object is reachable.
 */
class PaymentsListFragmentDirections private constructor() {
    companion object
}

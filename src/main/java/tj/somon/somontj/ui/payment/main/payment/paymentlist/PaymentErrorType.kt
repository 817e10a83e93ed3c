/*
 * Lists the error kinds the payment list can be in, with None meaning no error. The amount,
 * transaction id or payment type each variant carries is available to whoever shows the error.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import tj.somon.somontj.ui.payment.main.PaymentType

sealed class PaymentErrorType {
    data object None : PaymentErrorType()

    data object PaymentList : PaymentErrorType()

    data class Jcc(
        val amount: String
    ) : PaymentErrorType()

    /**
     * The transaction id is optional and defaults to null.
     */
    data class VivaOrJccRepeat(val transactionId: Int? = null) : PaymentErrorType()

    data class Viva(
        val amount: String
    ) : PaymentErrorType()

    data class WebPurchase(val type: PaymentType, val selectedAmount: String) : PaymentErrorType()
}

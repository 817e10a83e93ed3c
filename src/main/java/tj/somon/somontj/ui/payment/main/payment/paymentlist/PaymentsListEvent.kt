/*
 * Lists the user actions and check requests that the payment list screen sends to whatever handles
 * its events.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import tj.somon.somontj.ui.payment.main.PaymentType

sealed class PaymentsListEvent {

    /**
     * Data objects carry no data, so each one is a single shared value.
     */
    data object OnSubmitButtonClick : PaymentsListEvent()

    data object JccCheckPurchase : PaymentsListEvent()

    data class OnPaymentClickAction(val type: PaymentType) : PaymentsListEvent()

    data class OnRetryClickAction(val errorType: PaymentErrorType) : PaymentsListEvent()

    data class VivaCheckPurchase(val transactionId: Int) : PaymentsListEvent()

    data object OnConfirmNewAmountDialog : PaymentsListEvent()

    data object OnCancelNewAmountDialog : PaymentsListEvent()
}

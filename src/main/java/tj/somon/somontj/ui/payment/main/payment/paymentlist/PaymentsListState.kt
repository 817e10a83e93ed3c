/*
 * Defines the states the payment list screen can emit: one UiState that holds all the screen's
 * data, and a set of one-off effects that keep BaseState's default single-action flag of true.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import com.aldenex.base.BaseState
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentDialogState

sealed class PaymentsListState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    /**
     * Passes isSingleAction = false, unlike the effects, and every field has a default, so
     * UiState() is a valid empty starting screen.
     */
    data class UiState(
        val paymentTypes: List<PaymentType> = emptyList(),
        val selectedPaymentType: RemotePaymentType = RemotePaymentType.NONE,
        val selectedPaymentTypeId: String? = null,
        val currency: String = "",
        val isRefreshing: Boolean = false,
        val error: PaymentErrorType = PaymentErrorType.None,
        val isVisibleDialog: Boolean = false,
        val dialog: PaymentDialogState = PaymentDialogState(),
        val isNewAmountDialogVisible: Boolean = false,
        val isButtonLoading: Boolean = false
    ) : PaymentsListState(isSingleAction = false)

    /**
     * Only groups the effect classes by name; they extend PaymentsListState, not this interface.
     */
    interface Effect {
        data class RequestGooglePay(
            val type: PaymentType,
            val selectedAmount: String
        ) : PaymentsListState()

        data class RedirectToViva(
            val redirectUrl: String,
            val transactionId: Int
        ) : PaymentsListState()

        data class VivaOrJccCheckErrorDialog(
            val type: PaymentErrorType
        ) : PaymentsListState()

        /**
         * Carries no data, so one shared object stands for every close request.
         */
        data object CloseScreen : PaymentsListState()
    }

}

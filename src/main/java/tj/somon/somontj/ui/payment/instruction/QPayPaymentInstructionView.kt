/*
 * Declares the commands a QPay payment instruction screen receives on top of the shared payment
 * view; the class annotation makes each of these calls replace its own earlier entry in the view
 * state queue.
 */
package tj.somon.somontj.ui.payment.instruction

import androidx.annotation.StringRes

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import tj.somon.somontj.ui.payment.BasePaymentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface QPayPaymentInstructionView : BasePaymentView {

    fun showQPayBanksToPay(viewData: QPayModel)
    fun showRetryButton(show: Boolean, isPendingTransaction: Boolean = false)
    fun showQPayPendingTransactionInfo(@StringRes info: Int)
    fun showPaymentSuccess(@StringRes text: Int)
    fun showPaymentFailure()
}

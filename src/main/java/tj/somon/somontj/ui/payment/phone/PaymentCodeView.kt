/*
 * Declares the calls a presenter makes on this view, on top of BasePaymentView's; the
 * AddToEndSingleStrategy annotation on the interface makes each keep only its latest recorded call
 * for replay.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import tj.somon.somontj.ui.payment.BasePaymentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentCodeView : BasePaymentView {
    fun bindDescription(phone: String)

    fun showFieldError(error: String)

    fun handleSuccessResult()

    fun enableSendBtn(isClickable: Boolean)

    fun resendTimeComplete()

    fun updateCountDownTime(time: Long)
}

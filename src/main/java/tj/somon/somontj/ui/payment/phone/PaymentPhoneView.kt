/*
 * Lists what the phone-payment screen can be told to do. By default each call is kept and replayed
 * to a re-attached view, except field errors and opening the code step, which are delivered only
 * once.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.presentation.global.BaseMvpView

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentPhoneView: BaseMvpView {

    fun showProgress(visible: Boolean)

    fun bindPhonesPrefix(phonesPrefix: List<String>)

    fun showPhonesPrefixNoLoadMessage()

    fun bindPhone(phone: String)

    fun bindDescription(price: String)

    @StateStrategyType(SkipStrategy::class)
    fun showFieldError(error: String)

    @StateStrategyType(SkipStrategy::class)
    fun openCodePhone(data: PaymentPhoneCodeData)

}

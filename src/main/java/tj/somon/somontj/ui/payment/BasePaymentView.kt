/*
 * Declares the commands that payment presenters send to screens; under OneExecutionStateStrategy,
 * Moxy runs each command once and does not replay it when a view re-attaches.
 */
package tj.somon.somontj.ui.payment

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.presentation.global.BaseMvpView

@StateStrategyType(OneExecutionStateStrategy::class)
interface BasePaymentView : BaseMvpView {

    fun showProgress(show: Boolean)
    fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?)
    fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?)
    fun closeScreen()

}

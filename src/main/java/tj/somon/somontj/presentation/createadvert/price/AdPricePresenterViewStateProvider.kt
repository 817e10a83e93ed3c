/*
 * Gives Moxy a new AdPriceContractViewState whenever it asks for the view state of
 * AdPricePresenter.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdPricePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdPriceContractViewState()
}

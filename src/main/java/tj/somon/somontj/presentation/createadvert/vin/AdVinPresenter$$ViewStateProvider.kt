/*
 * Supplies Moxy with a new AdVinContract view-state object each time it asks this provider for the
 * view state.
 */
package tj.somon.somontj.presentation.createadvert.vin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdVinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdVinContract$View$$State`()
    }

}

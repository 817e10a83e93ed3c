/*
 * Gives Moxy a fresh view state for the presenter; that view state queues and replays the view
 * commands of the IMEI step.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewStateProvider of the [AdImeiPresenter].
 */
@Suppress("UNCHECKED_CAST")
class `AdImeiPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `AdImeiContract$View$$State`()
    }
}

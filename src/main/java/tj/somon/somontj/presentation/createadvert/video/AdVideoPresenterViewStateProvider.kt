/*
 * Gives Moxy the view state for AdVideoPresenter, a new AdVideoContract$View$$State per call.
 */
package tj.somon.somontj.presentation.createadvert.video

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdVideoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdVideoContract$View$$State`()
}

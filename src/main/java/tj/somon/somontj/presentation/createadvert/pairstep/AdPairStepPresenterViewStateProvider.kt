package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `AdPairStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh instance of the generated View state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AdPairStepContract$View$$State`()
}

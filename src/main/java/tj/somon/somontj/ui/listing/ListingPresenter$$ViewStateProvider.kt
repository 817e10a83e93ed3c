package tj.somon.somontj.ui.listing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this by name when ListingPresenter is created; each call builds a new state object.
 */
class `ListingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ListingView$$State`()
}

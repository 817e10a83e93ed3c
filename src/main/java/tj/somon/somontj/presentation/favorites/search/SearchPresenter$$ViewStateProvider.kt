package tj.somon.somontj.presentation.favorites.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new state object, so presenters never share queued view commands.
 */
class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SavedSearchView$$State`()
}

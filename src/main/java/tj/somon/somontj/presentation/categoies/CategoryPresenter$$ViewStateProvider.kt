package tj.somon.somontj.presentation.categoies

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new state object, so presenters never share queued view commands.
 */
class `CategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CategoriesView$$State`()
}

package tj.somon.somontj.presentation.categoies.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new state object, so presenters never share queued view commands.
 */
class `SelectCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectCategoryView$$State`()
}

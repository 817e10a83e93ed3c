package tj.somon.somontj.presentation.createadvert.suggest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Generated code from Moxy. Do not modify!
class `AdSuggestPresenter$$ViewStateProvider` :
    ViewStateProvider() {
  /**
   * Each call returns a new view state, which replays queued commands to the attached view.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `AdSuggestContract$View$$State`()
}

package tj.somon.somontj.presentation.pay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays PublishAdvertView commands.
 */
open class `PublishAdvertPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PublishAdvertView$$State`()
}

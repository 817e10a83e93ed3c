/*
 * Sits between a presenter and any attached SavedSearchView. Each call is wrapped in a command,
 * recorded in the Moxy command queue, and then run on every attached view. When no view is
 * attached, the command stays queued, so a view that attaches later gets the stored commands
 * replayed. The three display commands use AddToEndSingleStrategy, which keeps only the latest of
 * each kind. The delete command uses OneExecutionStateStrategy and is dropped once it has run.
 */
package tj.somon.somontj.presentation.favorites.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class `SavedSearchView$$State` : MvpViewState<SavedSearchView>(), SavedSearchView {

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is replayed on the next
        // attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmpty()
        }
        viewCommands.afterApply(command)
    }

    override fun showList(items: List<SavedSearchModel>) {
        val command = ShowListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showList(items)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun onDelete(aId: Int) {
        val command = OnDeleteCommand(aId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDelete(aId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand : ViewCommand<SavedSearchView>(
        "showEmpty",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.showEmpty()
        }
    }

    inner class ShowListCommand(val items: List<SavedSearchModel>) : ViewCommand<SavedSearchView>(
        "showList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.showList(items)
        }
    }

    inner class HideLoadingCommand : ViewCommand<SavedSearchView>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.hideLoading()
        }
    }

    /**
     * Reaches a view at most once: after it runs, afterApply removes it, so reattaching a view
     * does not repeat a delete.
     */
    inner class OnDeleteCommand(val aId: Int) : ViewCommand<SavedSearchView>(
        "onDelete",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.onDelete(aId)
        }
    }
}

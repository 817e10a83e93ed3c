/*
 * Passes each CategoriesView call from a presenter to the attached views, and keeps a log of
 * commands so that a view attaching later can be brought up to date. Every override wraps its
 * arguments in a command and hands it to viewCommands.beforeApply. If no view is attached, it
 * stops there; otherwise it calls the same method on every attached view and then calls
 * afterApply. The strategy class given to each ViewCommand decides which commands stay in the log:
 * the filter flag, search hint and lite categories are kept for replay, while navigation and
 * screen content are one-shot.
 */
package tj.somon.somontj.presentation.categoies

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.filter.AdFilter

open class `CategoriesView$$State` : MvpViewState<CategoriesView>(), CategoriesView {

    override fun showLiteCategories(categories: List<LiteCategory>) {
        val command = ShowLiteCategoriesCommand(categories)
        // beforeApply runs before the early return, so the command enters the log even when no
        // view is attached; the strategy decides which earlier entries it replaces.
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here and afterApply is skipped, so a one-shot
        // command stays queued and runs once when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showLiteCategories(categories)
        }

        // afterApply lets the strategy drop the command now that the views have run it; one-shot
        // commands are removed here, while single-kept ones remain for replay.
        viewCommands.afterApply(command)
    }

    override fun showScreenContent(items: List<ScreenItem>) {
        val command = ShowScreenContentCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showScreenContent(items)
        }

        viewCommands.afterApply(command)
    }

    override fun showSearchHint(searchHint: String) {
        val command = ShowSearchHintCommand(searchHint)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSearchHint(searchHint)
        }

        viewCommands.afterApply(command)
    }

    override fun updateFilterState(filterEnabled: Boolean) {
        val command = UpdateFilterStateCommand(filterEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateFilterState(filterEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun openFilterScreen(filter: AdFilter) {
        val command = OpenFilterScreenCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFilterScreen(filter)
        }

        viewCommands.afterApply(command)
    }

    override fun openFilteredListing(filter: AdFilter, screenTitle: String?) {
        val command = OpenFilteredListingCommand(filter, screenTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFilteredListing(filter, screenTitle)
        }

        viewCommands.afterApply(command)
    }

    override fun openLoginScreen(id: Int) {
        val command = OpenLoginScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLoginScreen(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy makes this a one-shot command: it reaches a view once and is not
     * replayed when a view reattaches, so the login screen is not opened a second time.
     */
    inner class OpenLoginScreenCommand internal constructor(val id: Int) : ViewCommand<CategoriesView>("openLoginScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.openLoginScreen(id)
        }
    }

    inner class OpenFilteredListingCommand internal constructor(val filter: AdFilter, val screenTitle: String?) : ViewCommand<CategoriesView>("openFilteredListing", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.openFilteredListing(filter, screenTitle)
        }
    }

    inner class OpenFilterScreenCommand internal constructor(val filter: AdFilter) : ViewCommand<CategoriesView>("openFilterScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.openFilterScreen(filter)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class from the log before adding
     * this one, so after calls with true and then false, a reattached view receives only false.
     */
    inner class UpdateFilterStateCommand internal constructor(val filterEnabled: Boolean) : ViewCommand<CategoriesView>("updateFilterState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.updateFilterState(filterEnabled)
        }
    }

    inner class ShowSearchHintCommand internal constructor(val searchHint: String) : ViewCommand<CategoriesView>("showSearchHint", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.showSearchHint(searchHint)
        }
    }

    /**
     * This is one-shot like the navigation commands, so the items are not replayed to a view that
     * attaches after they were shown; such a view gets content only if showScreenContent is called
     * again.
     */
    inner class ShowScreenContentCommand internal constructor(val items: List<ScreenItem>) : ViewCommand<CategoriesView>("showScreenContent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.showScreenContent(items)
        }
    }

    /**
     * This is kept with AddToEndSingleStrategy, so only the most recent list passed to
     * showLiteCategories is replayed to a reattached view.
     */
    inner class ShowLiteCategoriesCommand internal constructor(val categories: List<LiteCategory>) : ViewCommand<CategoriesView>("showLiteCategories", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CategoriesView) {
            mvpView.showLiteCategories(categories)
        }
    }
}

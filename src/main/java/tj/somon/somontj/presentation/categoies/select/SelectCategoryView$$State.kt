/*
 * Records and forwards calls on the category-selection view through Moxy. Each interface method
 * wraps its arguments in a command and hands it to viewCommands.beforeApply so the strategy can
 * queue it. It then calls the same method on every attached view and finishes with afterApply.
 * Because the command is queued before the attached-view check, calls made while no view is
 * attached are kept and replayed on attach. List, empty, selection and loading commands use
 * AddToEndSingleStrategy; retry, error and verification dialog use OneExecutionStateStrategy.
 */
package tj.somon.somontj.presentation.categoies.select

import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification

class `SelectCategoryView$$State` : MvpViewState<SelectCategoryView>(), SelectCategoryView {

    /**
     * The tag string is what AddToEndSingleStrategy matches on: a new showList command replaces
     * the queued one with the same tag, so a reattached view sees only the latest list.
     */
    inner class ShowListCommand(val aList: List<Group>)
        : ViewCommand<SelectCategoryView>("showList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showList(aList)
        }
    }

    inner class ShowEmptyCommand
        : ViewCommand<SelectCategoryView>("showEmpty", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showEmpty()
        }
    }

    /**
     * Selection events are also AddToEndSingle, so only the last selected id is replayed to a view
     * that attaches later.
     */
    inner class OnSelectCategoryCommand(val selectedCategory: Int)
        : ViewCommand<SelectCategoryView>("onSelectCategory", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.onSelectCategory(selectedCategory)
        }
    }

    inner class ShowLoadingCommand(val show: Boolean)
        : ViewCommand<SelectCategoryView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showLoading(show)
        }
    }

    /**
     * OneExecutionStateStrategy commands are dropped from the queue once applied, so a retry
     * prompt is not shown again when the view reattaches.
     */
    inner class ShowRetryCommand
        : ViewCommand<SelectCategoryView>("showRetry", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showRetry()
        }
    }


    inner class ShowErrorCommand(val message: String)
        : ViewCommand<SelectCategoryView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showError(message)
        }
    }

    inner class ShowVerificationDialogCommand(val response: DocsVerification)
        : ViewCommand<SelectCategoryView>("showVerificationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showVerificationDialog(response)
        }
    }


    override fun showList(aList: List<Group>) {
        val command = ShowListCommand(aList)
        // Must come before the view check: the strategy stores the command here, so it survives
        // until a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, and the queued command runs when a view
        // next attaches.
        if (hasNotView()) return

        views.forEach {
            it.showList(aList)
        }

        // Runs the strategy's after-apply step, which for one-shot commands removes them from the
        // queue after delivery.
        viewCommands.afterApply(command)

    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showEmpty()
        }

        viewCommands.afterApply(command)

    }

    override fun onSelectCategory(selectedCategory: Int) {
        val command = OnSelectCategoryCommand(selectedCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onSelectCategory(selectedCategory)
        }

        viewCommands.afterApply(command)

    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading(show)
        }

        viewCommands.afterApply(command)

    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRetry()
        }

        viewCommands.afterApply(command)

    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)

    }

    override fun showVerificationDialog(response: DocsVerification) {
        val command = ShowVerificationDialogCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showVerificationDialog(response)
        }

        viewCommands.afterApply(command)

    }
}

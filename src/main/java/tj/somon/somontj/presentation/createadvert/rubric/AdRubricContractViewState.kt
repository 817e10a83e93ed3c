/*
 * Buffers and forwards rubric view calls for Moxy: each method wraps its arguments in a command,
 * passes it to the command queue, then calls every attached view. beforeApply lets the command's
 * strategy decide how the command is kept, and afterApply lets the strategy clean up after
 * delivery. bindTypes uses AddToEndStrategy, so its commands stay queued and are replayed to each
 * newly attached view; every other command uses OneExecutionStateStrategy and is delivered once.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Implements both the view-state base and the view interface, so the presenter talks to this
 * object instead of to a real view.
 */
class `AdRubricContract$View$$State` : MvpViewState<AdRubricContract.View>(), AdRubricContract.View {

    override fun bindTypes(items: List<Group>) {
        val command = BindTypesCommand(items)
        // Queueing comes first so the strategy records the command even when no view is attached
        // yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-time command stays queued and runs once when a
        // view attaches rather than being lost.
        if (hasNotView()) return

        views.forEach { it.bindTypes(items) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(showProgress) }
        viewCommands.afterApply(command)
    }

    override fun openAllCategoryScreen(draftItemId: Int) {
        val command = OpenAllCategoryScreenCommand(draftItemId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openAllCategoryScreen(draftItemId) }
        viewCommands.afterApply(command)
    }

    /**
     * This and the following three commands implement methods inherited from IBaseAdView, since
     * the rubric view declares only three of its own.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openNextScreen(draftItem, type, isEditMode) }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorDialog(msg) }
        viewCommands.afterApply(command)
    }

    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.checkErrors(errorJson) }
        viewCommands.afterApply(command)
    }

    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * The queue calls apply when replaying to a newly attached view; the name identifies the
     * command and the strategy class decides how long it is kept.
     */
    inner class BindTypesCommand(val items: List<Group>) :
        ViewCommand<AdRubricContract.View>("bindTypes", AddToEndStrategy::class.java) {
        override fun apply(view: AdRubricContract.View) {
            view.bindTypes(items)
        }
    }

    /**
     * With the one-time strategy, a show and then a hide sent while detached are both kept and
     * replayed in that order on attach.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdRubricContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdRubricContract.View) {
            view.showLoadingProgress(showProgress)
        }
    }

    inner class OpenAllCategoryScreenCommand(val draftItemId: Int) :
        ViewCommand<AdRubricContract.View>(
            "openAllCategoryScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdRubricContract.View) {
            view.openAllCategoryScreen(draftItemId)
        }
    }

    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdRubricContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdRubricContract.View) {
            view.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdRubricContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdRubricContract.View) {
            view.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdRubricContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdRubricContract.View) {
            view.checkErrors(errorJson)
        }
    }

    /**
     * Takes no arguments, yet each call creates a new instance, so repeated calls while detached
     * are replayed as repeats.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdRubricContract.View>(
            "showNoConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdRubricContract.View) {
            view.showNoConnectionError()
        }
    }
}

/*
 * Passes each view call to every attached view and also records it as a command, so a call made
 * while no view is attached is held and replayed when one attaches. Each method builds the
 * command, lets the command queue record it, stops if no view is present, otherwise calls the
 * views, then lets the queue finish the command. Every command here uses the one-execution
 * strategy, so a command is dropped from the queue once it has reached a view and is not repeated
 * when a view attaches again.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.json.JSONObject

import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * ViewState of the [AdImeiContract.View]
 * [MvpViewState].
 */
class `AdImeiContract$View$$State` : MvpViewState<AdImeiContract.View>(),
        AdImeiContract.View {

    override fun bindImei(imei: String?) {
        val command = BindImeiCommand(imei)
        // beforeApply must run before the view check so the command stays queued when no view is
        // attached; the early return skips afterApply and leaves the command for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Direct call on each attached view; the stored command is used only for replay.
        views.forEach { it.bindImei(imei) }

        // For a one-execution command this removes it from the queue, so a view attaching later
        // does not receive it again.
        viewCommands.afterApply(command)
    }

    override fun isValidImei(isValid: Boolean) {
        val command = IsValidImeiCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.isValidImei(isValid) }

        viewCommands.afterApply(command)
    }

    /**
     * Same record, check, call and finish sequence as above, for a method that comes from the base
     * view.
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

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(showProgress) }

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
     * Holds the argument so the call can be replayed later on a newly attached view.
     */
    inner class BindImeiCommand(val imei: String?) : ViewCommand<AdImeiContract.View>(
            "bindImei",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.bindImei(imei)
        }
    }

    inner class IsValidImeiCommand(val isValid: Boolean) : ViewCommand<AdImeiContract.View>(
            "isValidImei",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.isValidImei(isValid)
        }
    }

    inner class OpenNextScreenCommand(
            val draftItem: AdItem,
            val type: AdType,
            val isEditMode: Boolean
    ) : ViewCommand<AdImeiContract.View>(
            "openNextScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdImeiContract.View>(
            "showErrorDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * The JSON object is kept as given until the command is replayed.
     */
    inner class CheckErrorsCommand(val errorJson: JSONObject) : ViewCommand<AdImeiContract.View>(
            "checkErrors",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) : ViewCommand<AdImeiContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Has no arguments, so a replay only repeats the call.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdImeiContract.View>(
            "showNoConnectionError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}

/*
 * Records each presenter call on the ad description view as a command object and forwards it to
 * every attached view. Each public method builds its command and hands it to the queue through
 * beforeApply. It returns early if no view is attached; otherwise it calls the same method on each
 * view, then calls afterApply. Every command uses OneExecutionStateStrategy, so a call made while
 * no view is attached stays queued and is delivered once when a view attaches, while a delivered
 * command leaves the queue. The nested command classes keep the call's arguments so the call can
 * be replayed unchanged.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Presenters call this object as if it were the view; the real views sit in the inherited views
 * collection.
 */
open class `AdDescriptionContract$View$$State` : MvpViewState<AdDescriptionContract.View>(), AdDescriptionContract.View {
    override fun bindDescription(description: String?) {
        val currentState: ViewCommand<AdDescriptionContract.View> = BindDescriptionCommand(description)
        // beforeApply runs before the hasNotView check so that the command is queued even when no
        // view exists; moving it below the check would lose calls made while the screen is
        // detached.
        viewCommands.beforeApply(currentState)
        // Returning here skips afterApply, and that is what leaves the command queued for later
        // delivery.
        if (hasNotView()) {
            return
        }
        // With several views attached, each receives the call in the collection's iteration order.
        for (viewCommand in views) {
            viewCommand.bindDescription(description)
        }
        // afterApply removes the delivered command, so a later reattach does not repeat it.
        viewCommands.afterApply(currentState)
    }

    override fun afterGeoData(draftItemId: Int, type: AdType) {
        val currentState: ViewCommand<AdDescriptionContract.View> = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.afterGeoData(draftItemId, type)
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * If this is called while detached, navigation waits until a view attaches instead of being
     * lost.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val currentState: ViewCommand<AdDescriptionContract.View> = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.openNextScreen(draftItem, type, isEditMode)
        }
        viewCommands.afterApply(currentState)
    }

    override fun showErrorDialog(msg: String) {
        val currentState: ViewCommand<AdDescriptionContract.View> = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.showErrorDialog(msg)
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * The command keeps the same JSONObject reference it was given, so changes made to that object
     * before a deferred replay are seen by the view.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val currentState: ViewCommand<AdDescriptionContract.View> = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.checkErrors(errorJson)
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * Calling with true and then false while detached queues two commands, and both replay in that
     * order on attach.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val currentState: ViewCommand<AdDescriptionContract.View> = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(currentState)
    }

    override fun showNoConnectionError() {
        val currentState: ViewCommand<AdDescriptionContract.View> = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (viewCommand in views) {
            viewCommand.showNoConnectionError()
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * The first constructor argument is the tag naming this command; the second selects the
     * queueing strategy.
     */
    inner class BindDescriptionCommand(val description: String?) : ViewCommand<AdDescriptionContract.View>("bindDescription", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.bindDescription(description)
        }
    }

    inner class AfterGeoDataCommand(val draftItemId: Int, val type: AdType) : ViewCommand<AdDescriptionContract.View>("afterGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.afterGeoData(draftItemId, type)
        }
    }

    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) : ViewCommand<AdDescriptionContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdDescriptionContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) : ViewCommand<AdDescriptionContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) : ViewCommand<AdDescriptionContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * This command carries no arguments, so two calls while detached still queue two separate
     * commands.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdDescriptionContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}

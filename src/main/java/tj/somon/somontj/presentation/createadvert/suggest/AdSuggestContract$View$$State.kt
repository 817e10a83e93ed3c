/*
 * Queues and forwards calls for the advert-suggestion view, so the presenter can issue them
 * whether or not a view is attached. Each interface method wraps its arguments in a command, lets
 * the command's strategy update the stored queue through beforeApply, and then stops if no view is
 * attached. Otherwise it calls the same method on every attached view and reports completion
 * through afterApply. The nested command classes keep the arguments so Moxy can replay them later
 * through apply. Suggested categories use AddToEndStrategy, and every other command uses
 * OneExecutionStateStrategy.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.json.JSONObject

import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.SuggestedAdItem

class `AdSuggestContract$View$$State` : MvpViewState<AdSuggestContract.View>(),
    AdSuggestContract.View {

    /**
     * AddToEndStrategy keeps every call in the queue, so a view that attaches later receives each
     * suggestion list in the order it arrived.
     */
    override fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>) {
        val viewCommand = RetrievedSuggestedCategoriesCommand(suggestedCategories)
        // The strategy must see the command before the view check, so a call made while no view is
        // attached is still queued for later replay.
        viewCommands.beforeApply(viewCommand)

        // Returns before afterApply, so the strategy treats the command as not yet delivered.
        if (hasNotView()) return

        // Every attached view gets the call, not only the first.
        for (controller in views) {
            controller.retrievedSuggestedCategories(suggestedCategories)
        }

        // Lets the strategy update the queue after delivery; for one-execution commands this drops
        // the command so it is not replayed.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Navigation commands use one-execution semantics, so a recreated view does not open the
     * screen a second time.
     */
    override fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType) {
        val viewCommand = OpenSubCategoryScreenCommand(rubricId, draftItemId, type)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.openSubCategoryScreen(rubricId, draftItemId, type)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType) {
        val viewCommand = OpenCategoryScreenCommand(typeId, draftItemId, type)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.openCategoryScreen(typeId, draftItemId, type)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A progress change made while detached is delivered once when a view attaches; once applied,
     * it is not replayed again.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val viewCommand = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The draft object itself is held in the command until a view receives it.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val viewCommand = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.openNextScreen(draftItem, type, isEditMode)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showErrorDialog(msg: String) {
        val viewCommand = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.showErrorDialog(msg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The JSON error object is delivered once to the view for field-level error checks.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val viewCommand = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.checkErrors(errorJson)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showNoConnectionError() {
        val viewCommand = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (controller in views) {
            controller.showNoConnectionError()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The name string and strategy class passed to ViewCommand identify the command to Moxy's
     * queue.
     */
    inner class RetrievedSuggestedCategoriesCommand(
        val suggestedCategories: List<SuggestedAdItem>
    ) : ViewCommand<AdSuggestContract.View>(
        "retrievedSuggestedCategories", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.retrievedSuggestedCategories(suggestedCategories)
        }
    }

    /**
     * Holds the rubric id, draft id and type until a view can open the sub-category screen.
     */
    inner class OpenSubCategoryScreenCommand(
        val rubricId: Int,
        val draftItemId: Int,
        val type: AdType
    ) : ViewCommand<AdSuggestContract.View>(
        "openSubCategoryScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openSubCategoryScreen(rubricId, draftItemId, type)
        }

    }


    inner class OpenCategoryScreenCommand(
        val typeId: Int,
        val draftItemId: Int,
        val type: AdType
    ) : ViewCommand<AdSuggestContract.View>(
            "openCategoryScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openCategoryScreen(typeId, draftItemId, type)
        }
    }

    /**
     * Keeps only the flag, so a queued command shows or hides progress as last requested.
     */
    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdSuggestContract.View>(
            "showLoadingProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdSuggestContract.View>(
        "openNextScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdSuggestContract.View>(
        "showErrorDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdSuggestContract.View>(
        "checkErrors", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * Carries no arguments; only the fact of the call is queued.
     */
    inner class ShowNoConnectionErrorCommand(

    ) : ViewCommand<AdSuggestContract.View>(
        "showNoConnectionError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}

/*
 * Forwards every AdSubCategoryContract.View call to the attached views and also records it as a
 * command, so calls made while no view is attached are kept until one attaches. Each override
 * wraps its arguments in a matching inner command, passes it to viewCommands.beforeApply, and then
 * either returns at once when no view is attached or calls the same method on each view and then
 * afterApply. Every command uses OneExecutionStateStrategy, so a command waits in the queue until
 * a view has received it once and is then removed rather than replayed on later attaches.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Presenters talk to this object instead of a concrete view, and Moxy replays its queued commands
 * onto each view that attaches.
 */
open class `AdSubCategoryContract$View$$State` : MvpViewState<AdSubCategoryContract.View>(),
    AdSubCategoryContract.View {


    override fun setupCategoryListView(categoriesModels: List<Group>) {
        SetupCategoryListViewCommand(categoriesModels).apply {
            // beforeApply must run before the hasNotView check, because it is what puts the
            // command in the queue that a later view is replayed from.
            viewCommands.beforeApply(this)
            // Because apply is inline, this return leaves setupCategoryListView itself and skips
            // afterApply, so the command stays queued for the next view to attach.
            if (hasNotView()) return
            views.forEach { it.setupCategoryListView(categoriesModels) }
            // Under the one-execution strategy this removes the command once it has reached a
            // view, so reattaching the screen does not rebuild the list a second time.
            viewCommands.afterApply(this)
        }
    }

    override fun showErrorDialog(msg: String) {
        ShowErrorDialogCommand(msg).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            // With no view attached, each error message stays queued and is shown once the view
            // attaches.
            views.forEach { it.showErrorDialog(msg) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Calling this with true and then false while no view is attached queues both commands, which
     * are replayed in that order, so the view ends with the progress hidden.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        ShowLoadingProgressCommand(showProgress).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoadingProgress(showProgress) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Same record-then-deliver path; the navigation runs only once, on whichever view first
     * receives it.
     */
    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        OpenImeiScreenCommand(draftItemId, type, isEditMode).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openImeiScreen(draftItemId, type, isEditMode) }
            viewCommands.afterApply(this)
        }
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit
    ) {
        // The onVinPicked callback is stored in the command, so it stays referenced for as long as
        // the command waits in the queue.
        OpenVinScreenCommand(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        // Delivered once like the other navigation calls, so a view attached later does not open
        // the next screen a second time.
        OpenNextScreenCommand(draftItemId, type, category, isEditMode, isFromAllCategories).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        // type is nullable here and is handed to the command and the views unchanged, with no null
        // check.
        OpenSubCategoryScreenCommand(
            categoryId,
            draftItemId,
            type,
            isEditMode,
            isFromAllCategories
        ).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.openSubCategoryScreen(
                    categoryId,
                    draftItemId,
                    type,
                    isEditMode,
                    isFromAllCategories
                )
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The DocsVerification response is kept in the command until a view has shown the dialog.
     */
    override fun openVerificationDialog(response: DocsVerification) {
        OpenVerificationDialogCommand(response).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openVerificationDialog(response) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Inner command classes are open and store their arguments as vals, so apply can repeat the
     * call exactly when a queued command is replayed.
     */
    open inner class SetupCategoryListViewCommand(val categoriesModels: List<Group>) :
        ViewCommand<AdSubCategoryContract.View>(
            "setupCategoryListView",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Called when the queue replays this command onto a view that attaches after the original
         * call.
         */
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.setupCategoryListView(categoriesModels)
        }
    }

    /**
     * The string passed to ViewCommand matches the view method that the command replays.
     */
    open inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdSubCategoryContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    open inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdSubCategoryContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    open inner class OpenImeiScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>(
        "openImeiScreen",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the stored values in the same order as the interface method.
         */
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    /**
     * Holds the same six values as openVinScreen, including the callback, for a later replay.
     */
    open inner class OpenVinScreenCommand(
        val draftItemId: Int,
        val vinDocuments: VinDocuments,
        val type: AdType,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean,
        val onVinPicked: (VinDocuments?) -> Unit
    ) : ViewCommand<AdSubCategoryContract.View>(
        "openVinScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
        }
    }

    open inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    open inner class OpenSubCategoryScreenCommand(
        val categoryId: Int,
        val draftItemId: Int,
        val type: AdType?,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>(
        "openSubCategoryScreen",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Passes the stored, possibly null, type straight to the view.
         */
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openSubCategoryScreen(
                categoryId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    /**
     * Like the other commands, it is removed after its first delivery because it uses
     * OneExecutionStateStrategy.
     */
    open inner class OpenVerificationDialogCommand(val response: DocsVerification) :
        ViewCommand<AdSubCategoryContract.View>(
            "openVerificationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openVerificationDialog(response)
        }
    }
}

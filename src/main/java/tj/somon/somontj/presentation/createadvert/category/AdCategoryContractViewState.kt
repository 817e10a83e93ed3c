/*
 * Records each call on the ad category view as a command object and forwards it to the attached
 * views through Moxy's command queue. Every override follows the same steps: it builds a command
 * holding the arguments, queues it with beforeApply, returns early when no view is attached, and
 * otherwise calls every attached view and then afterApply. All commands use the one-execution
 * strategy. A call made while no view is attached stays queued and is replayed once on the next
 * attach, and a call delivered to a live view is dropped from the queue. The inner command classes
 * carry the arguments until that replay.
 */
package tj.somon.somontj.presentation.createadvert.category

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

// Moxy locates the view state by the view interface's class name plus "$$State"
class `AdCategoryContract$View$$State` : MvpViewState<AdCategoryContract.View>(), AdCategoryContract.View {
    override fun showRetryBlock() {
        val command = ShowRetryBlockCommand()
        // Queued before the attach check so that a call made while detached is kept for replay
        // rather than lost.
        viewCommands.beforeApply(command)
        // The early return skips afterApply and leaves the command in the queue, so a retry
        // request issued between detach and reattach is shown when the view comes back.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not just the first one.
        views.forEach { it.showRetryBlock() }
        // For the one-execution strategy this removes the command again, so a later attach does
        // not repeat a call the view already handled.
        viewCommands.afterApply(command)
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        // The command keeps the same list reference that was passed in, so a replay shows that
        // list object.
        val command = SetupCategoryListViewCommand(categoriesModels)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setupCategoryListView(categoriesModels) }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorDialog(msg) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // Each toggle is its own command, so if true and then false are issued while detached,
        // both are replayed in order and the last value wins.
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoadingProgress(showProgress) }
        viewCommands.afterApply(command)
    }

    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenImeiScreenCommand(draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openImeiScreen(draftItemId, type, isEditMode) }
        viewCommands.afterApply(command)
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit,
    ) {
        // The onVinPicked callback is captured in the command, so a replay to a reattached view
        // passes the same lambda that was given here.
        val command = OpenVinScreenCommand(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked) }
        viewCommands.afterApply(command)
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        val command = OpenNextScreenCommand(draftItemId, type, category, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories) }
        viewCommands.afterApply(command)
    }

    override fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        // Here type is nullable, unlike the other navigation calls, and it is passed through
        // unchanged.
        val command = OpenSubCategoryScreenCommand(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories) }
        viewCommands.afterApply(command)
    }

    override fun openVerificationDialog(response: DocsVerification) {
        val command = OpenVerificationDialogCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openVerificationDialog(response) }
        viewCommands.afterApply(command)
    }

    /**
     * Command classes are inner so they belong to this view state; each stores its arguments as
     * fields, and apply re-invokes the matching view method with them. The first constructor
     * argument is the command's tag, set to the name of the method it replays.
     */
    inner class ShowRetryBlockCommand :
        ViewCommand<AdCategoryContract.View>("showRetryBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showRetryBlock()
        }
    }

    inner class SetupCategoryListViewCommand(val categoriesModels: List<Group>) :
        ViewCommand<AdCategoryContract.View>("setupCategoryListView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.setupCategoryListView(categoriesModels)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdCategoryContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdCategoryContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    inner class OpenImeiScreenCommand(val draftItemId: Int, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdCategoryContract.View>("openImeiScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    /**
     * While queued, this command holds the callback and everything the lambda captures, along with
     * the documents and flags.
     */
    inner class OpenVinScreenCommand(
        val draftItemId: Int,
        val vinDocuments: VinDocuments,
        val type: AdType,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean,
        val onVinPicked: (VinDocuments?) -> Unit,
    ) : ViewCommand<AdCategoryContract.View>("openVinScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
        }
    }

    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdCategoryContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    inner class OpenSubCategoryScreenCommand(
        val categoryId: Int,
        val draftItemId: Int,
        val type: AdType?,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdCategoryContract.View>("openSubCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    inner class OpenVerificationDialogCommand(val response: DocsVerification) :
        ViewCommand<AdCategoryContract.View>("openVerificationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openVerificationDialog(response)
        }
    }
}

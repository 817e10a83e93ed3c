/*
 * Stands between the sub-category presenter and its attached views by turning each view call into
 * a command object, so calls made while no view is attached are not lost. Every method keeps the
 * same order: build the command, pass it to the command queue through beforeApply, return if no
 * view is attached, otherwise call the same method on every attached view, and finally report
 * completion through afterApply. All commands use OneExecutionStateStrategy. Under Moxy, this
 * means a queued command is replayed once to the next view that attaches and is then dropped. The
 * inner command classes store the call arguments and repeat the call through apply.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group
import kotlin.Unit
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

class `AdSubCategoryContract$View$$State` : MvpViewState<AdSubCategoryContract.View>(), AdSubCategoryContract.View {

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        // beforeApply must run before the view check because it is what queues the command; a call
        // made with no view attached is kept for replay instead of being discarded.
        val command = SetupCategoryListViewCommand(categoriesModels).also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setupCategoryListView(categoriesModels)
        }
        // afterApply lets the strategy remove the command once it has reached the attached views,
        // so it is not delivered again on a later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-deliver order; the message stays in the command until a view
     * shows it.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg).also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toggles made while detached are each queued, so a true followed by a false both reach the
     * next view in that order.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress).also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls are queued and replayed like the others, so a screen change requested while
     * the view is detached happens when a view attaches.
     */
    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenImeiScreenCommand(draftItemId, type, isEditMode).also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openImeiScreen(draftItemId, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit
    ) {
        // The command also holds onVinPicked, so a replayed call passes the same callback object
        // the presenter supplied.
        val command = OpenVinScreenCommand(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
            .also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
        }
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
            .also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
        viewCommands.afterApply(command)
    }

    override fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        // type may be null and is carried through unchanged; newInstance then leaves the ad type
        // out of the new fragment's arguments.
        val command = OpenSubCategoryScreenCommand(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
            .also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }
        viewCommands.afterApply(command)
    }

    override fun openVerificationDialog(response: DocsVerification) {
        // The verification response is held in the command until a view receives it.
        val command = OpenVerificationDialogCommand(response).also { viewCommands.beforeApply(it) }
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openVerificationDialog(response)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class sets its tag to the method name and its strategy to
     * OneExecutionStateStrategy; apply repeats the original call with the stored arguments on the
     * view being restored.
     */
    inner class SetupCategoryListViewCommand internal constructor(@JvmField val categoriesModels: List<Group>) : ViewCommand<AdSubCategoryContract.View>("setupCategoryListView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.setupCategoryListView(categoriesModels)
        }
    }

    inner class ShowErrorDialogCommand internal constructor(@JvmField val msg: String) : ViewCommand<AdSubCategoryContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.showErrorDialog(msg)
        }
    }

    inner class ShowLoadingProgressCommand internal constructor(@JvmField val showProgress: Boolean) : ViewCommand<AdSubCategoryContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.showLoadingProgress(showProgress)
        }
    }

    inner class OpenImeiScreenCommand internal constructor(
        @JvmField val draftItemId: Int,
        @JvmField val type: AdType,
        @JvmField val isEditMode: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>("openImeiScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    /**
     * The callback is stored with the data, so a reference to it stays alive for as long as the
     * command remains queued.
     */
    inner class OpenVinScreenCommand internal constructor(
        @JvmField val draftItemId: Int,
        @JvmField val vinDocuments: VinDocuments,
        @JvmField val type: AdType,
        @JvmField val isEditMode: Boolean,
        @JvmField val isFromAllCategories: Boolean,
        @JvmField val onVinPicked: (VinDocuments?) -> Unit
    ) : ViewCommand<AdSubCategoryContract.View>("openVinScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.openVinScreen(draftItemId, vinDocuments, type, isEditMode, isFromAllCategories, onVinPicked)
        }
    }

    inner class OpenNextScreenCommand internal constructor(
        @JvmField val draftItemId: Int,
        @JvmField val type: AdType,
        @JvmField val category: Category,
        @JvmField val isEditMode: Boolean,
        @JvmField val isFromAllCategories: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    inner class OpenSubCategoryScreenCommand internal constructor(
        @JvmField val categoryId: Int,
        @JvmField val draftItemId: Int,
        @JvmField val type: AdType?,
        @JvmField val isEditMode: Boolean,
        @JvmField val isFromAllCategories: Boolean
    ) : ViewCommand<AdSubCategoryContract.View>("openSubCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    inner class OpenVerificationDialogCommand internal constructor(@JvmField val response: DocsVerification) : ViewCommand<AdSubCategoryContract.View>("openVerificationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdSubCategoryContract.View) {
            view.openVerificationDialog(response)
        }
    }
}

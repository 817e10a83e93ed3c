/*
 * Buffers calls to AdAddPhotoContract.View so a presenter can drive the photo screen whether or
 * not a view is attached. Every method follows the same path: it builds a command carrying its
 * arguments and passes it to viewCommands.beforeApply so the strategy stores it. It then stops if
 * hasNotView(), and otherwise forwards the call to each attached view and calls afterApply. Stored
 * commands are replayed through their apply methods when a view attaches, in queue order. The
 * strategy class named in each command decides what stays: one-execution commands are removed
 * after delivery, add-to-end-single keeps only the newest command per tag, and add-to-end keeps
 * every call.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Extends MvpViewState, which holds the attached views and the viewCommands queue that every
 * override below reads and updates.
 */
class `AdAddPhotoContract$View$$State` : MvpViewState<AdAddPhotoContract.View>(), AdAddPhotoContract.View {
    /**
     * Keeps both arguments so a deferred storage load is applied with the same permission flag and
     * photo limit it was issued with.
     */
    inner class LoadImageFromStorageCommand(
        val permissionGranted: Boolean,
        val maxPhotoCount: Int
    ) : ViewCommand<AdAddPhotoContract.View>("loadImageFromStorage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.loadImageFromStorage(permissionGranted, maxPhotoCount)
        }
    }

    override fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int) {
        val command = LoadImageFromStorageCommand(permissionGranted, maxPhotoCount)
        // The command is stored first because, if no view is attached, the method returns on the
        // next line and this queued command is what gets delivered later, on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.loadImageFromStorage(permissionGranted, maxPhotoCount)
        }

        // For a one-execution command this removes the command just queued, so a view that
        // attaches afterwards does not repeat the storage load.
        viewCommands.afterApply(command)
    }

    inner class LoadFromCameraCommand(
        val draftItemId: Int,
        val permissionGranted: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("loadFromCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.loadFromCamera(draftItemId, permissionGranted)
        }
    }

    /**
     * Example: if this is called with draftItemId 7 while the screen is detached, the command
     * waits in the queue. It is applied once when a view attaches and is then removed.
     */
    override fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean) {
        val command = LoadFromCameraCommand(draftItemId, permissionGranted)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.loadFromCamera(draftItemId, permissionGranted)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: calling changeBtnTitle(true) then changeBtnTitle(false) leaves only the
     * false command queued, so a reattached view gets one call with the latest title state.
     */
    inner class ChangeBtnTitleCommand(
        val isChangeTitle: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("changeBtnTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.changeBtnTitle(isChangeTitle)
        }
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        val command = ChangeBtnTitleCommand(isChangeTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.changeBtnTitle(isChangeTitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the Uri until delivery; a crop request made while detached runs once on attach and is
     * not repeated afterwards.
     */
    inner class StartCropScreenCommand(
        val uri: Uri
    ) : ViewCommand<AdAddPhotoContract.View>("startCropScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.startCropScreen(uri)
        }
    }

    override fun startCropScreen(uri: Uri) {
        val command = StartCropScreenCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startCropScreen(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation command; one execution keeps the screen transition from replaying when the view
     * is recreated.
     */
    inner class OpenCategoryScreenCommand(
        val rubricTypeId: Int,
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    override fun openCategoryScreen(
        rubricTypeId: Int,
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the reference to the suggested list passed in, so the view receives that same list
     * object when the command is applied.
     */
    inner class OpenSuggestedScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val suggested: List<Suggested>
    ) : ViewCommand<AdAddPhotoContract.View>("openSuggestedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openSuggestedScreen(draftItemId, type, suggested)
        }
    }

    override fun openSuggestedScreen(
        draftItemId: Int,
        type: AdType,
        suggested: List<Suggested>
    ) {
        val command = OpenSuggestedScreenCommand(draftItemId, type, suggested)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openSuggestedScreen(draftItemId, type, suggested)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility flag survives in the queue. After reattaching, the view shows or
     * hides the add-photo block once, matching the last call.
     */
    inner class ShowAddPhotoBlockCommand(
        val showBlock: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("showAddPhotoBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showAddPhotoBlock(showBlock)
        }
    }

    override fun showAddPhotoBlock(showBlock: Boolean) {
        val command = ShowAddPhotoBlockCommand(showBlock)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAddPhotoBlock(showBlock)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same replacement rule as showAddPhotoBlock, but under its own tag, so the empty-state flag
     * and the block flag are stored independently of each other.
     */
    inner class ShowEmptyStateCommand(
        val isShow: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showEmptyState(isShow)
        }
    }

    override fun showEmptyState(isShow: Boolean) {
        val command = ShowEmptyStateCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmptyState(isShow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end keeps every command: bindImages(a) then bindImages(b) leaves both queued, and a
     * newly attached view receives a and then b, ending with b.
     */
    inner class BindImagesCommand(
        val images: List<AdImage>
    ) : ViewCommand<AdAddPhotoContract.View>("bindImages", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.bindImages(images)
        }
    }

    override fun bindImages(images: List<AdImage>) {
        val command = BindImagesCommand(images)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.bindImages(images)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the selected Category along with the draft id, type and edit flag; all four are
     * replayed exactly as passed if the view was absent.
     */
    inner class OpenNextScreenFromAllCategoriesCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("openNextScreenFromAllCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreenFromAllCategories(draftItemId, type, category, isEditMode)
        }
    }

    override fun openNextScreenFromAllCategories(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean
    ) {
        val command = OpenNextScreenFromAllCategoriesCommand(draftItemId, type, category, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openNextScreenFromAllCategories(draftItemId, type, category, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, but each call still creates a fresh instance. Two calls while detached
     * queue two commands, and the view checks permissions twice on attach.
     */
    inner class CheckCropPermissionsCommand : ViewCommand<AdAddPhotoContract.View>("checkCropPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.checkCropPermissions()
        }
    }

    override fun checkCropPermissions() {
        val command = CheckCropPermissionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.checkCropPermissions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate from OpenNextScreen1Command, which serves the openNextScreen overload taking an
     * AdItem; both commands carry the tag openNextScreen.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isBusinessAccount: Boolean,
        val isEditMode: Boolean,
        val isFloorPlanEnable: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isBusinessAccount, isEditMode, isFloorPlanEnable)
        }
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isBusinessAccount: Boolean,
        isEditMode: Boolean,
        isFloorPlanEnable: Boolean
    ) {
        val command = OpenNextScreenCommand(draftItemId, type, category, isBusinessAccount, isEditMode, isFloorPlanEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openNextScreen(draftItemId, type, category, isBusinessAccount, isEditMode, isFloorPlanEnable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Serves the AdItem overload of openNextScreen inherited through IBaseAdView. It shares the
     * openNextScreen tag without merging with the other command, since the one-execution strategy
     * removes commands by instance, not by tag.
     */
    inner class OpenNextScreen1Command(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    override fun openNextScreen(
        draftItem: AdItem,
        type: AdType,
        isEditMode: Boolean
    ) {
        val command = OpenNextScreen1Command(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and the checkErrors, showLoadingProgress and showNoConnectionError commands
     * below cover members the view gets through IBaseAdView. All four run once and are then
     * dropped.
     */
    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdAddPhotoContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the JSONObject reference as given, so any change made to that object before a deferred
     * apply is what the view reads.
     */
    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdAddPhotoContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.checkErrors(errorJson)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the add-to-end-single flags above, this uses one execution. A progress state set
     * while detached is applied once on attach, and a later attach does not restore it.
     */
    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoConnectionErrorCommand : ViewCommand<AdAddPhotoContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showNoConnectionError()
        }
    }

    /**
     * Example: with two views attached, each receives showNoConnectionError once. afterApply then
     * drops the command, leaving the queue as it was before the call.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoConnectionError()
        }

        viewCommands.afterApply(command)
    }
}

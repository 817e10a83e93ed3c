/*
 * Buffers and forwards floor plan screen calls for Moxy. Each view method builds a command object
 * holding its arguments and hands it to the shared viewCommands queue. If at least one view is
 * attached, it then calls the same method on every attached view. The inner command classes carry
 * the arguments so the queue can replay a call later through apply. Every command uses
 * OneExecutionStateStrategy, so under Moxy's rules a command waits in the queue while no view is
 * attached and is dropped once delivered.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view whether
 * or not a real view is attached.
 */
class `AdFloorPlanContract$View$$State` : MvpViewState<AdFloorPlanContract.View>(), AdFloorPlanContract.View {

    override fun checkErrors(errorJson: JSONObject) {
        CheckErrorsCommand(errorJson).apply {
            // beforeApply must run before the attachment check, because it is what queues the
            // command; placed after the early return, calls made while detached would be lost.
            viewCommands.beforeApply(this)

            // With no view attached the method returns here, leaving the command queued for the
            // next view that attaches; afterApply is not reached, so nothing clears it.
            if (hasNotView()) {
                return
            }

            // Every attached view gets the same JSONObject reference, not a copy, so a later
            // change to it by the caller also changes what a replay delivers.
            views.forEach { it.checkErrors(errorJson) }

            // Runs only after delivery; for a one-execution command this removes it from the queue
            // so a reattached view does not get it again.
            viewCommands.afterApply(this)
        }
    }

    override fun showErrorDialog(msg: String) {
        ShowErrorDialogCommand(msg).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showErrorDialog(msg) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Follows the same queue, check, deliver and clear order as checkErrors, with the draft item
     * held by reference in the command until delivered.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        OpenNextScreenCommand(draftItem, type, isEditMode).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.openNextScreen(draftItem, type, isEditMode) }

            viewCommands.afterApply(this)
        }
    }

    override fun showNoConnectionError() {
        ShowNoConnectionErrorCommand().apply {

            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showNoConnectionError() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each call becomes its own command, so a true then a false made while detached are both
     * queued and replayed in that order, leaving the progress hidden.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        ShowLoadingProgressCommand(showProgress).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showLoadingProgress(showProgress) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries only the draft item id, so a queued command holds an Int rather than the draft item
     * itself.
     */
    override fun loadFromCamera(draftItemId: Int) {
        LoadFromCameraCommand(draftItemId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.loadFromCamera(draftItemId) }

            viewCommands.afterApply(this)
        }
    }

    override fun addImage(image: AdImage) {
        AddImageCommand(image).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.addImage(image) }

            viewCommands.afterApply(this)
        }
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        ChangeBtnTitleCommand(isChangeTitle).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.changeBtnTitle(isChangeTitle) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The Uri stays in the command until delivered, so a crop request made while detached still
     * reaches the next attached view.
     */
    override fun startCropScreen(uri: Uri) {
        StartCropScreenCommand(uri).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.startCropScreen(uri) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * All four arguments are stored in one command, so a replay passes them in the same order as
     * the original call.
     */
    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode) }

            viewCommands.afterApply(this)
        }
    }

    override fun bindFloorPlanIconBlock(hasImage: Boolean) {
        BindFloorPlanIconBlockCommand(hasImage).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.bindFloorPlanIconBlock(hasImage) }

            viewCommands.afterApply(this)
        }
    }

    inner class LoadFromCameraCommand internal constructor(
        @JvmField val draftItemId: Int
    ) : ViewCommand<AdFloorPlanContract.View>(
        "loadFromCamera",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.loadFromCamera(draftItemId)
        }
    }

    inner class AddImageCommand internal constructor(
        @JvmField val image: AdImage
    ) : ViewCommand<AdFloorPlanContract.View>(
        "addImage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.addImage(image)
        }
    }

    inner class ChangeBtnTitleCommand internal constructor(
        @JvmField val isChangeTitle: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>(
        "changeBtnTitle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.changeBtnTitle(isChangeTitle)
        }
    }

    inner class StartCropScreenCommand internal constructor(
        @JvmField val uri: Uri
    ) : ViewCommand<AdFloorPlanContract.View>(
        "startCropScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.startCropScreen(uri)
        }
    }

    inner class OpenCategoryScreenCommand internal constructor(
        @JvmField val rubricTypeId: Int,
        @JvmField val draftItemId: Int,
        @JvmField val type: AdType,
        @JvmField val isEditMode: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>(
        "openCategoryScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    inner class BindFloorPlanIconBlockCommand internal constructor(
        @JvmField val hasImage: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>(
        "bindFloorPlanIconBlock",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.bindFloorPlanIconBlock(hasImage)
        }
    }

    inner class OpenNextScreenCommand internal constructor(
        @JvmField val draftItem: AdItem,
        @JvmField val type: AdType,
        @JvmField val isEditMode: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<AdFloorPlanContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Holds the JSONObject that checkErrors received and passes it unchanged to the view in apply.
     */
    inner class CheckErrorsCommand internal constructor(
        @JvmField val errorJson: JSONObject
    ) : ViewCommand<AdFloorPlanContract.View>(
        "checkErrors",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand internal constructor(
        @JvmField val showProgress: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>(
        "showLoadingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Has no arguments, so a replay only repeats the call; each showNoConnectionError call still
     * queues a separate instance.
     */
    inner class ShowNoConnectionErrorCommand internal constructor() : ViewCommand<AdFloorPlanContract.View>(
        "showNoConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}

/*
 * Acts as the Moxy view state for the VIN step: each AdVinContract.View call is wrapped in a
 * command, recorded in viewCommands and forwarded to every attached view. Commands their strategy
 * keeps are replayed to a view that attaches later, so the screen can be rebuilt after recreation.
 * Every method follows one order: beforeApply, an early return when no view is attached, the call
 * on each view, then afterApply. The inner command classes hold the arguments plus a tag and
 * strategy class that decide how long they stay queued.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.json.JSONObject

import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Besides the VIN methods it implements the calls the view gets through IBaseAdView, such as
 * showErrorDialog and showLoadingProgress.
 */
class `AdVinContract$View$$State` : MvpViewState<AdVinContract.View>(), AdVinContract.View {

    override fun bindFirstPhoto(url: String?) {
        val command =
            BindFirstPhotoCommand(
                url
            )
        // beforeApply lets AddToEndStrategy append the command, so it is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and reaches the next view
        // that attaches.
        if (hasNotView()) return
        // views can hold several views; each gets the same call.
        for (view in views) {
            view.bindFirstPhoto(url)
        }
        // AddToEnd leaves the command queued after applying, so calls with url a then b are both
        // replayed in that order and the view ends on b.
        viewCommands.afterApply(command)
    }

    override fun bindSecondPhoto(url: String?) {
        val command =
            BindSecondPhotoCommand(
                url
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.bindSecondPhoto(url)
        }
        viewCommands.afterApply(command)
    }

    override fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean) {
        val command =
            ShowVinUploadErrorCommand(
                throwable,
                uri,
                isFirstImage
            )
        // OneExecutionStateStrategy appends the command here and removes it in afterApply, so the
        // error reaches a view once and is not replayed after recreation.
        viewCommands.beforeApply(command)
        // With no view, the command stays queued, runs once when a view attaches, and is then
        // removed.
        if (hasNotView()) return
        for (view in views) {
            view.showVinUploadError(throwable, uri, isFirstImage)
        }
        viewCommands.afterApply(command)
    }

    override fun showVinRemovingError(
        throwable: Throwable,
        documentId: Long,
        isFirstImage: Boolean
    ) {
        val command =
            ShowVinRemovingErrorCommand(
                throwable,
                documentId,
                isFirstImage
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVinRemovingError(throwable, documentId, isFirstImage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both openNextScreen overloads share the tag openNextScreen but use separate command classes;
     * each runs once.
     */
    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategory: Boolean
    ) {
        val command =
            OpenNextScreenCommand(
                draftItemId,
                type,
                isEditMode,
                isFromAllCategory
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openNextScreen(draftItemId, type, isEditMode, isFromAllCategory)
        }
        viewCommands.afterApply(command)
    }

    override fun changeNextButtonState(isEnable: Boolean) {
        val command =
            ChangeNextButtonStateCommand(
                isEnable
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            val commandView = view
            commandView.changeNextButtonState(isEnable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload taking the whole draft item instead of its id; its command class is
     * OpenNextScreen1Command.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command =
            OpenNextScreen1Command(
                draftItem,
                type,
                isEditMode
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command =
            ShowErrorDialogCommand(
                msg
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            val commandView = view
            commandView.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same JSONObject reference, which is what a later replay hands the
     * view.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command =
            CheckErrorsCommand(
                errorJson
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.checkErrors(errorJson)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the Boolean form exists here; like the other base calls it runs once.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command =
            ShowLoadingProgressCommand(
                showProgress
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command carries only the tag and strategy.
     */
    override fun showNoConnectionError() {
        val command =
            ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            val commandView = view
            commandView.showNoConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and AddToEndStrategy keep this command queued and replay it on every reattach.
     */
    inner class BindFirstPhotoCommand(val url: String?) :
        ViewCommand<AdVinContract.View>("bindFirstPhoto", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.bindFirstPhoto(url)
        }
    }

    /**
     * Same replay rule as BindFirstPhotoCommand, kept apart for the second photo.
     */
    inner class BindSecondPhotoCommand(val url: String?) :
        ViewCommand<AdVinContract.View>("bindSecondPhoto", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.bindSecondPhoto(url)
        }
    }

    /**
     * Carries the throwable, the failed uri and the slot flag, which the view receives unchanged.
     */
    inner class ShowVinUploadErrorCommand(
        val throwable: Throwable,
        val uri: Uri,
        val isFirstImage: Boolean
    ) : ViewCommand<AdVinContract.View>(
        "showVinUploadError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showVinUploadError(throwable, uri, isFirstImage)
        }
    }

    /**
     * documentId is a Long here, while the upload error carries a Uri, matching the two view
     * methods.
     */
    inner class ShowVinRemovingErrorCommand(
        val throwable: Throwable,
        val documentId: Long,
        val isFirstImage: Boolean
    ) : ViewCommand<AdVinContract.View>(
        "showVinRemovingError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showVinRemovingError(throwable, documentId, isFirstImage)
        }
    }

    /**
     * As inner classes, commands hold a reference to this view state instance.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean,
        val isFromAllCategory: Boolean
    ) :
        ViewCommand<AdVinContract.View>(
            "openNextScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.openNextScreen(draftItemId, type, isEditMode, isFromAllCategory)
        }
    }

    /**
     * Runs once, so a state set while no view is attached reaches only the first view that
     * attaches.
     */
    inner class ChangeNextButtonStateCommand(val isEnable: Boolean) :
        ViewCommand<AdVinContract.View>(
            "changeNextButtonState",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.changeNextButtonState(isEnable)
        }
    }

    /**
     * The 1 in the name separates it from OpenNextScreenCommand; both report the same tag.
     */
    inner class OpenNextScreen1Command(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) :
        ViewCommand<AdVinContract.View>(
            "openNextScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * Runs once, so a dialog is not shown again after recreation.
     */
    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdVinContract.View>(
            "showErrorDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Applies the stored JSON to the view once.
     */
    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdVinContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * A queued progress toggle is applied once and dropped.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdVinContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Same once-only rule as the other error commands.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdVinContract.View>(
            "showNoConnectionError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showNoConnectionError()
        }
    }

}

/*
 * Buffers calls on the video step's view so that none are lost while no view is attached. Each
 * method wraps its arguments in a command object and passes it to viewCommands.beforeApply, which
 * queues it under the one-execution strategy. If any view is attached, the method then calls every
 * attached view and reports afterApply, which drops the command. If no view is attached, the
 * method returns once the command is queued, and the command's apply later replays the same call,
 * with the stored arguments, on the view that attaches. Methods the contract declares and those
 * inherited from the base view all follow this pattern.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo

// Name follows Moxy's generated view state convention, which is instantiated by name.
class `AdVideoContract$View$$State` : MvpViewState<AdVideoContract.View>(), AdVideoContract.View {
    /**
     * The command is queued before the hasNotView check. If the check came first, a call made
     * while the screen is detached would be lost instead of replayed.
     */
    override fun bindYoutube(link: String?) {
        val viewCommand = BindYoutubeCommand(link)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.bindYoutube(link)
        // afterApply runs only after delivery, so a command that returned early above stays queued
        // for the next view.
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the link so the call can be replayed later. A null link is stored and passed on
     * unchanged.
     */
    inner class BindYoutubeCommand(val link: String?) :
        ViewCommand<AdVideoContract.View>(
            "bindYoutube",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindYoutube(link)
        }
    }

    override fun bindCloudinaryVideo(video: CloudinaryVideo?, localUri: Uri?) {
        val viewCommand = BindCloudinaryVideoCommand(video, localUri)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.bindCloudinaryVideo(video, localUri)
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps both the uploaded video and the local Uri. Either may be null, and both are replayed
     * exactly as given.
     */
    inner class BindCloudinaryVideoCommand(val video: CloudinaryVideo?, val localUri: Uri?) :
        ViewCommand<AdVideoContract.View>(
            "bindCloudinaryVideo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindCloudinaryVideo(video, localUri)
        }
    }

    override fun loadFromCamera(draftId: Int) {
        val viewCommand = LoadFromCameraCommand(draftId)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.loadFromCamera(draftId)
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * A queued camera request replays with the same draft id, so the view that attaches later
     * opens capture for the draft that asked for it.
     */
    inner class LoadFromCameraCommand(val draftId: Int) :
        ViewCommand<AdVideoContract.View>(
            "loadFromCamera",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.loadFromCamera(draftId)
        }
    }

    override fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?) {
        val viewCommand = BindVideoBlockCommand(isVideoEnabled, video)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.bindVideoBlock(isVideoEnabled, video)
        this.viewCommands.afterApply(viewCommand)
    }

    inner class BindVideoBlockCommand(val isVideoEnabled: Boolean, val video: CloudinaryVideo?) :
        ViewCommand<AdVideoContract.View>(
            "bindVideoBlock",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindVideoBlock(isVideoEnabled, video)
        }
    }

    /**
     * This is the Int overload, carrying a progress value. The Boolean overload further down
     * shares the method name.
     */
    override fun showLoadingProgress(progress: Int) {
        val viewCommand = ShowLoadingProgressCommand(progress)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.showLoadingProgress(progress)
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Shares its tag with ShowLoadingProgress1Command. The command class, not the tag, decides
     * which overload apply calls when a queued command is replayed.
     */
    inner class ShowLoadingProgressCommand(val progress: Int) :
        ViewCommand<AdVideoContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showLoadingProgress(progress)
        }
    }
    /**
     * From here on the methods come from the base view interface rather than the video contract,
     * but they queue and deliver in the same way.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val viewCommand = OpenNextScreenCommand(draftItem, type, isEditMode)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.openNextScreen(draftItem, type, isEditMode)
        this.viewCommands.afterApply(viewCommand)
    }

    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdVideoContract.View>(
            "openNextScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * Each error message becomes its own command. If two errors arrive while no view is attached,
     * both are queued and both replay.
     */
    override fun showErrorDialog(msg: String) {
        val viewCommand = ShowErrorDialogCommand(msg)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.showErrorDialog(msg)
        this.viewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdVideoContract.View>(
            "showErrorDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        val viewCommand = CheckErrorsCommand(errorJson)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.checkErrors(errorJson)
        this.viewCommands.afterApply(viewCommand)
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdVideoContract.View>(
            "checkErrors",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * This is the Boolean overload inherited from the base view. Its command class carries a 1
     * suffix so it does not clash with the Int overload's ShowLoadingProgressCommand.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val viewCommand = ShowLoadingProgress1Command(showProgress)
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.showLoadingProgress(showProgress)
        this.viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoadingProgress1Command(val showProgress: Boolean) :
        ViewCommand<AdVideoContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    override fun showNoConnectionError() {
        val viewCommand = ShowNoConnectionErrorCommand()
        this.viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (mvpView in views) mvpView.showNoConnectionError()
        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no arguments, so every queued instance replays the same call. Several no-connection
     * errors raised while detached each replay once.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdVideoContract.View>(
            "showNoConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}

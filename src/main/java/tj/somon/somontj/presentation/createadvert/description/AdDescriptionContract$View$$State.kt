/*
 * Records every call the presenter makes on the description screen's view as a Moxy command, then
 * forwards it to each attached view. Each public method builds a command, hands it to the shared
 * command queue through `beforeApply`, and delivers it to the current views if there are any. It
 * then reports delivery through `afterApply`. Every command uses `OneExecutionStateStrategy`. A
 * call made while no view is attached therefore stays queued until a view attaches, and is dropped
 * once it has been applied.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view. Each
 * override follows the same order: queue, deliver, acknowledge.
 */
class `AdDescriptionContract$View$$State` : MvpViewState<AdDescriptionContract.View>(), AdDescriptionContract.View {

	override fun bindDescription(description: String?) {
		val command = BindDescriptionCommand(description)
		// Queuing happens before the view check. A call made while the fragment is detached is
		// still kept and replayed when a view attaches.
		viewCommands.beforeApply(command)
		// Returning early skips `afterApply`, so the command stays pending in the queue instead of
		// being treated as executed.
		if (hasNotView()) return

		// Several views can be attached at once, and each one receives the same arguments.
		for (view in views) {
			view.bindDescription(description)
		}

		// Runs only after every attached view has handled the call. Under the one-execution
		// strategy this is the point where the command leaves the queue.
		viewCommands.afterApply(command)
	}

	override fun afterGeoData(draftItemId: Int, type: AdType) {
		val command = AfterGeoDataCommand(draftItemId, type)
		viewCommands.beforeApply(command)
		if (hasNotView()) return

		for (view in views) {
			view.afterGeoData(draftItemId, type)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Navigation is queued like any other call. A transition requested while detached happens once
	 * on the next attach, not on every reattach.
	 */
	override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
		val command = OpenNextScreenCommand(draftItem, type, isEditMode)
		viewCommands.beforeApply(command)
		if (hasNotView()) return

		for (view in views) {
			view.openNextScreen(draftItem, type, isEditMode)
		}

		viewCommands.afterApply(command)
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
	 * The same `JSONObject` instance is held by the command and passed to each view. The views are
	 * not given a copy.
	 */
	override fun checkErrors(errorJson: JSONObject) {
		val command = CheckErrorsCommand(errorJson)
		viewCommands.beforeApply(command)
		if (hasNotView()) return

		for (view in views) {
			view.checkErrors(errorJson)
		}

		viewCommands.afterApply(command)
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

	override fun showNoConnectionError() {
		val command = ShowNoConnectionErrorCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return

		for (view in views) {
			view.showNoConnectionError()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Captures the call's arguments so the queue can replay the call later. The first constructor
	 * argument is the tag Moxy uses to identify the command.
	 */
	inner class BindDescriptionCommand internal constructor(val description: String?) :
		ViewCommand<AdDescriptionContract.View>(
			"bindDescription",
			OneExecutionStateStrategy::class.java
		) {
		/**
		 * Called by the queue when a view attaches and this command is still pending.
		 */
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.bindDescription(description)
		}
	}

	inner class AfterGeoDataCommand internal constructor(val draftItemId: Int, val type: AdType) :
		ViewCommand<AdDescriptionContract.View>(
			"afterGeoData",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.afterGeoData(draftItemId, type)
		}
	}

	inner class OpenNextScreenCommand internal constructor(
		val draftItem: AdItem,
		val type: AdType,
		val isEditMode: Boolean
	) :
		ViewCommand<AdDescriptionContract.View>(
			"openNextScreen",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.openNextScreen(draftItem, type, isEditMode)
		}
	}

	inner class ShowErrorDialogCommand internal constructor(val msg: String) :
		ViewCommand<AdDescriptionContract.View>(
			"showErrorDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.showErrorDialog(msg)
		}
	}

	inner class CheckErrorsCommand internal constructor(val errorJson: JSONObject) :
		ViewCommand<AdDescriptionContract.View>(
			"checkErrors",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.checkErrors(errorJson)
		}
	}

	inner class ShowLoadingProgressCommand internal constructor(val showProgress: Boolean) :
		ViewCommand<AdDescriptionContract.View>(
			"showLoadingProgress",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.showLoadingProgress(showProgress)
		}
	}

	/**
	 * Carries no data. The replay only repeats the call itself.
	 */
	inner class ShowNoConnectionErrorCommand internal constructor() :
		ViewCommand<AdDescriptionContract.View>(
			"showNoConnectionError",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(mvpView: AdDescriptionContract.View) {
			mvpView.showNoConnectionError()
		}
	}
}

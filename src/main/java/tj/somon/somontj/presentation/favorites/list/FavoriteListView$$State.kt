/*
 * Records each FavoriteListView call as a command in Moxy's command queue and forwards it to every
 * attached view, so that views attaching later can have the commands replayed. Every method
 * follows the same order: build the command, call beforeApply, return early if no view is
 * attached, call each view, then call afterApply. All commands use AddToEndSingleStrategy, under
 * which Moxy keeps only the latest command of each type, placed at the end of the queue.
 */
package tj.somon.somontj.presentation.favorites.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.ui.base.AdChanges

class `FavoriteListView$$State` : MvpViewState<FavoriteListView>(), FavoriteListView {

   /**
    * Keeps the AdChanges value so that a replay shows the same list.
    */
   inner class ShowListCommand(val aAdChanges: AdChanges) : ViewCommand<FavoriteListView>("showList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FavoriteListView) {
            mvpView.showList(aAdChanges)}}


    override fun showList(aAdChanges: AdChanges) {
        val command = ShowListCommand(aAdChanges)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued because beforeApply has already run, and
        // afterApply is skipped.
        if (hasNotView()) {
            return
        }

        for (aView in views) { aView.showList(aAdChanges)}

        viewCommands.afterApply(command)
    }
    inner class ShowLoadingProgressCommand : ViewCommand<FavoriteListView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FavoriteListView) {
            mvpView.showLoadingProgress()}}


    override fun showLoadingProgress() {
        val command =
            ShowLoadingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (aView in views) { aView.showLoadingProgress()}

        viewCommands.afterApply(command)
    }
    inner class HideLoadingProgressCommand : ViewCommand<FavoriteListView>("hideLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FavoriteListView) {
            mvpView.hideLoadingProgress()}}


    override fun hideLoadingProgress() {
        val command =
            HideLoadingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (aView in views) { aView.hideLoadingProgress()}

        viewCommands.afterApply(command)
    }
    /**
     * Holds all three arguments so that a replay restores the same rubric selection and count.
     */
    inner class ShowRubricsCommand(val selectedTreeId: Int, val totalCount: Int, val rubrics: List<RubricRemote>) : ViewCommand<FavoriteListView>("showRubrics", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FavoriteListView) {
            mvpView.showRubrics(selectedTreeId, totalCount, rubrics)}}


    override fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>) {
        val command = ShowRubricsCommand(selectedTreeId, totalCount, rubrics)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (aView in views) { aView.showRubrics(selectedTreeId, totalCount, rubrics)}

        viewCommands.afterApply(command)
    }

}

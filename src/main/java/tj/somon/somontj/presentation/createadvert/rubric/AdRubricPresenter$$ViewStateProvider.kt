/*
 * Supplies Moxy with a fresh command-queue view state for AdRubricPresenter whenever one is
 * requested.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdRubricPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdRubricContract$View$$State`()
}

/*
 * Supplies Moxy with a fresh command-queue view state for each `AdDescriptionPresenter`.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `AdDescriptionContract$View$$State`()
	}
}

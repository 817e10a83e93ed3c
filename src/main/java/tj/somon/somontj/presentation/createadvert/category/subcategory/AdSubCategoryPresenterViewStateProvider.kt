/*
 * Creates a new sub-category view state on each call; Moxy uses it to queue commands for
 * AdSubCategoryPresenter's views.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdSubCategoryPresenter$$ViewStateProvider`: ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `AdSubCategoryContract$View$$State`()
}

/*
 * Declares the calls the presenter may make on the description screen's view. Every view method is
 * annotated to run once per call rather than being replayed on each reattach.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdDescriptionContract {

	/**
	 * The strategy set on the interface governs both methods declared here and, via `IBaseAdView`,
	 * the inherited ones.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	interface View : IBaseAdView {

		fun bindDescription(description: String?)

		fun afterGeoData(draftItemId: Int, type: AdType)
	}

	interface Presenter : IAdBasePresenter
}

/*
 * Defines the contract between the presenter and the screen of an ad creation step. The view binds
 * the title, description, price, currencies and price attributes, reports validation errors, and
 * opens the category, suggestion or next screen for a draft. The presenter side adds nothing
 * beyond IAdBasePresenter, and AdPairStepContractViewState carries every view call to the screen.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdPairStepContract {

    /**
     * Applies OneExecutionStateStrategy to every method of View, so each call is delivered once
     * rather than kept as lasting screen state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {

        /**
         * titleMaxLength comes from the caller alongside the texts; this interface sets no range
         * for it.
         */
        fun bindContent(title: String?, titleMaxLength: Int, description: String?, price: Price?)

        fun bindTitleVisibility(needShow: Boolean)

        fun bindScreenBlockByType(type: AdType)

        fun validateErrors(errorJson: JSONObject, type: AdType)

        fun disablePrice(disable: Boolean)

        fun openCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType)

        fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>)

        fun openNextScreenFromAllCategories(draftItem: AdItem, type: AdType)

        fun bindScreenTitle(type: AdType, isHaveAutoTitle: Boolean)

        fun bindPriceAttributes(types: List<PriceAttributeType>)

        fun bindCurrencies(currency: String?, isMultiCurrencyEnable: Boolean)

        fun showChooseCurrenciesDialog(currencies: Array<String>)

        fun afterGeoData(draftItemId: Int, type: AdType)
    }

    interface Presenter : IAdBasePresenter
}

/*
 * Declares what the price step of ad creation exchanges with its presenter. The View lists the UI
 * operations the presenter may request: currency, price value, hint, title, price attributes, the
 * geo follow-up, and fixed or range salary input with an error for each field.
 */
package tj.somon.somontj.presentation.createadvert.price

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdPriceContract {

    /**
     * Every View command is delivered once; a command issued while no view is attached is held and
     * delivered when a view attaches.
     */
    @OneExecution
    interface View : IBaseAdView {
        fun bindCurrencies(currency: String?, isMultiCurrencyEnable: Boolean)
        fun showChooseCurrenciesDialog(currencies: Array<String>)
        fun bindPrice(price: Price)
        fun bindHint(@StringRes hint: Int)
        fun disablePrice(disable: Boolean)
        fun bindScreenTitle(@StringRes title: Int)
        fun bindPriceAttributes(types: List<PriceAttributeType>)
        fun afterGeoData(draftItemId: Int, type: AdType)
        fun bindSalaryMode(type: SalaryType, fixedValue: String?, rangeMinValue: String?, rangeMaxValue: String?)
        fun setSalaryMinError(error: String?)
        fun setSalaryMaxError(error: String?)
        fun setFixedSalaryError(error: String?)
    }



    interface Presenter : IAdBasePresenter
	enum class SalaryType { FIXED, RANGE }
}

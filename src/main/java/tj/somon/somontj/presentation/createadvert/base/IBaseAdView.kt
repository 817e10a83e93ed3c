/*
 * Declares the commands an ad-creation step presenter sends to its screen. These cover progress,
 * error display, field errors from a JSON object, and moving on with the draft AdItem.
 */
package tj.somon.somontj.presentation.createadvert.base

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Commands run once and are not replayed when the view reattaches.
 */
@StateStrategyType(
    value = OneExecutionStateStrategy::class,
)
interface IBaseAdView : MvpView {
    fun showLoadingProgress(showProgress: Boolean)

    fun checkErrors(errorJson: JSONObject)

    fun showErrorDialog(msg: String)

    fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean)

    fun showNoConnectionError()
}

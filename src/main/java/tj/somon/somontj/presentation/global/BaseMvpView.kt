/*
 * Shared view contract for showing errors as an Int or as text; SkipStrategy keeps either call
 * from being replayed to a re-attached view.
 */
package tj.somon.somontj.presentation.global

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseMvpView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showError(error: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showError(error: String)
}

/*
 * Declares the Moxy view commands for the categories screen. Display and filter-state commands
 * keep their latest call for replay. Navigation commands run once, so a recreated view does not
 * reopen filter, listing or login screens.
 */
package tj.somon.somontj.presentation.categoies

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Each command keeps only its latest call, which is replayed on reattach, unless it says otherwise.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoriesView : MvpView {

    fun showLiteCategories(categories: List<LiteCategory>)

    /**
     * Screen items are delivered once and not replayed, so a reattached view gets them only when
     * the presenter sends them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScreenContent(items: List<ScreenItem>)

    fun showSearchHint(searchHint: String)

    fun updateFilterState(filterEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFilterScreen(filter: AdFilter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFilteredListing(filter: AdFilter, screenTitle: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLoginScreen(id: Int)
}

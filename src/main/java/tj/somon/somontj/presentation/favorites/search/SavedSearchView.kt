/*
 * Declares what the saved-search screen can be told to do; by default, each command replaces its
 * earlier copy in the view state.
 */
package tj.somon.somontj.presentation.favorites.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface SavedSearchView : MvpView {

    fun showEmpty()
    fun showList(items : List<SavedSearchModel>)
    fun hideLoading()

    /**
     * Runs once and is never replayed on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onDelete(aId : Int)
}

/*
 * Defines what the category-selection screen can be asked to do. By default each method keeps only
 * its latest call and replays it.
 */
package tj.somon.somontj.presentation.categoies.select

import com.xwray.groupie.Group
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.DocsVerification

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectCategoryView : MvpView {

    fun showList(aList: List<Group>)
    fun showEmpty()
    fun onSelectCategory(selectedCategory: Int)
    fun showLoading(show: Boolean)

    /**
     * One-shot: retry, error and verification dialog are delivered once and not replayed after
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetry()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVerificationDialog(response: DocsVerification)
}

/*
 * Declares the favorites screen's view calls (progress, ad list changes and rubrics with selection
 * and total count), each stored by Moxy under AddToEndSingleStrategy.
 */
package tj.somon.somontj.presentation.favorites.list

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.ui.base.AdChanges

@StateStrategyType(AddToEndSingleStrategy::class)
interface FavoriteListView : MvpView {

    fun showLoadingProgress()

    fun hideLoadingProgress()

    fun showList(aAdChanges: AdChanges)

    fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>)
}

/*
 * Defines the rubric step's view and presenter contract; view calls default to one-time delivery,
 * while bindTypes stays queued under AddToEnd so a reattached view receives the list again.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.xwray.groupie.Group
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdRubricContract {

    @OneExecution
    interface View : IBaseAdView {

        @AddToEnd
        fun bindTypes(items: List<Group>)

        fun openAllCategoryScreen(draftItemId: Int)
        override fun showLoadingProgress(showProgress: Boolean)

    }

    interface Presenter : IAdBasePresenter
}

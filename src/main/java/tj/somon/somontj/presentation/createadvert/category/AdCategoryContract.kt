/*
 * Pairs the ad category presenter with its view, which adds a retry-block call; @OneExecution
 * makes each view call be delivered once.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView

interface AdCategoryContract {

    interface Presenter : IBaseAdCategoryPresenter<View>

    @OneExecution
    interface View : IBaseAdCategoryView {
        fun showRetryBlock()
    }
}

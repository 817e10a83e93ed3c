/*
 * Defines the suggestion screen's view and presenter contracts and marks how Moxy queues each view
 * call.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdSuggestContract {

    interface View : IBaseAdView {

        /**
         * Each suggestion result is appended to the view-state queue and replayed on reattach.
         */
        @AddToEnd
        fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>)

        @OneExecution
        fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType)

        @OneExecution
        fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType)

        /**
         * Overrides the base declaration only to give it one-execution queueing.
         */
        @OneExecution
        override fun showLoadingProgress(showProgress: Boolean)
    }

    interface Presenter : IAdBasePresenter
}

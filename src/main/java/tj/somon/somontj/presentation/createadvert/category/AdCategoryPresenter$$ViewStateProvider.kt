package tj.somon.somontj.presentation.createadvert.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The Kotlin twin of AdCategoryPresenter$$ViewStateProvider.java, which javac cannot build: it names the
 * Kotlin view state `AdCategoryContract$View$$State`, whose name javac takes for a nested class.
 */
class `AdCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdCategoryContract$View$$State`()
}

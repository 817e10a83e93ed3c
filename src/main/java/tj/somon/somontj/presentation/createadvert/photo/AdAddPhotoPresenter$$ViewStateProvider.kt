package tj.somon.somontj.presentation.createadvert.photo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The Kotlin twin of AdAddPhotoPresenter$$ViewStateProvider.java, which javac cannot build: it names the
 * Kotlin view state `AdAddPhotoContract$View$$State`, whose name javac takes for a nested class.
 */
class `AdAddPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdAddPhotoContract$View$$State`()
}

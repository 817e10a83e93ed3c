package tj.somon.somontj.presentation.createadvert.floorplan

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The Kotlin twin of AdFloorPlanPresenter$$ViewStateProvider.java, which javac cannot build: it names the
 * Kotlin view state `AdFloorPlanContract$View$$State`, whose name javac takes for a nested class.
 */
class `AdFloorPlanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdFloorPlanContract$View$$State`()
}

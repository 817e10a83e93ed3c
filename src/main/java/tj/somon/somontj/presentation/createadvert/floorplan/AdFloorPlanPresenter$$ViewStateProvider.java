/*
 * Gives Moxy a newly created view-state object for the floor-plan view each time one is requested.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdFloorPlanPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdFloorPlanContract$View$$State();
    }
}

/*
 * Gives Moxy a new AdAddPhotoContract view-state object every time getViewState is called for this
 * presenter.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdAddPhotoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdAddPhotoContract$View$$State();
    }
}

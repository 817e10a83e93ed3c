/*
 * Supplies Moxy with a new AdCategoryContract$View$$State for AdCategoryPresenter each time a view
 * state is requested.
 */
package tj.somon.somontj.presentation.createadvert.category;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdCategoryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdCategoryContract$View$$State();
    }
}

/*
 * Adapts FilterLocationViewModel_Factory to the FilterLocationViewModel.Factory interface. create
 * forwards to the delegate's get, so each view model receives freshly resolved dependencies.
 */
package tj.somon.somontj.ui.filter.viewmodel;

@SuppressWarnings("checkstyle:all")
public final class FilterLocationViewModel_Factory_Impl implements FilterLocationViewModel.Factory {

    private FilterLocationViewModel_Factory delegateFactory;

    public FilterLocationViewModel_Factory_Impl(FilterLocationViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FilterLocationViewModel create() {
        return delegateFactory.get();
    }
}

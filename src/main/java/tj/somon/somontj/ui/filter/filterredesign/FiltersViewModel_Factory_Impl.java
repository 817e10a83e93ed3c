/*
 * Adapts FiltersViewModel_Factory to the FiltersViewModel.Factory interface. create hands the
 * caller's AdFilter to the delegate's get, which resolves fresh dependencies for each view model.
 */
package tj.somon.somontj.ui.filter.filterredesign;

import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings("checkstyle:all")
public final class FiltersViewModel_Factory_Impl implements FiltersViewModel.Factory {

    private FiltersViewModel_Factory delegateFactory;

    public FiltersViewModel_Factory_Impl(FiltersViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FiltersViewModel create(final AdFilter adFilter) {
        return delegateFactory.get(adFilter);
    }
}

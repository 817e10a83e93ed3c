/*
 * Adapts FiltersViewModelV1_Factory to the FiltersViewModelV1.Factory interface. create passes the
 * caller's AdFilter to the delegate's get, which fetches the repository anew on each call.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings("checkstyle:all")
public final class FiltersViewModelV1_Factory_Impl implements FiltersViewModelV1.Factory {

    private FiltersViewModelV1_Factory delegateFactory;

    public FiltersViewModelV1_Factory_Impl(FiltersViewModelV1_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FiltersViewModelV1 create(final AdFilter adFilter) {
        return delegateFactory.get(adFilter);
    }
}

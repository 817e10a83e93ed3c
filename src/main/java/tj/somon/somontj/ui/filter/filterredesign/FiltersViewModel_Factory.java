/*
 * Builds FiltersViewModel instances by combining six dependencies, taken from Provider fields,
 * with an AdFilter supplied on each call. get resolves every provider at call time and passes the
 * results, with the filter, to the static newInstance. newInstance calls the constructor with the
 * same argument order. FiltersViewModel_Factory_Impl wraps this class to expose it through the
 * FiltersViewModel.Factory interface.
 */
package tj.somon.somontj.ui.filter.filterredesign;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings("checkstyle:all")
public final class FiltersViewModel_Factory {

    private Provider<CategoryInteractor> categoryInteractorProvider;
    private Provider<AdsInteractor> adsInteractorProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<CityInteractor> cityInteractorProvider;
    private Provider<SettingsInteractor> settingsInteractorProvider;
    private Provider<ResourcesProvider> resourcesProvider;

    /**
     * Leaves every provider null, so get may only be used on instances built with the six-argument
     * constructor.
     */
    public FiltersViewModel_Factory() {
    }

    public FiltersViewModel_Factory(
            Provider<CategoryInteractor> categoryInteractorProvider,
            Provider<AdsInteractor> adsInteractorProvider,
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<CityInteractor> cityInteractorProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<ResourcesProvider> resourcesProvider
    ) {
        this.categoryInteractorProvider = categoryInteractorProvider;
        this.adsInteractorProvider = adsInteractorProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.cityInteractorProvider = cityInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Each call asks every provider again, so whether view models share a dependency depends on
     * how that provider is scoped. initialFilter is passed through unchanged.
     */
    public FiltersViewModel get(final AdFilter initialFilter) {
        return newInstance(
                categoryInteractorProvider.get(),
                adsInteractorProvider.get(),
                categoryRepositoryProvider.get(),
                cityInteractorProvider.get(),
                settingsInteractorProvider.get(),
                resourcesProvider.get(),
                initialFilter
        );
    }

    /**
     * Static, so code that already holds the dependencies can build a view model without going
     * through providers.
     */
    public static FiltersViewModel newInstance(
            CategoryInteractor categoryInteractor,
            AdsInteractor adsInteractor,
            CategoryRepository categoryRepository,
            CityInteractor cityInteractor,
            SettingsInteractor settingsInteractor,
            ResourcesProvider resources,
            AdFilter initialFilter
    ) {
        return new FiltersViewModel(
                categoryInteractor,
                adsInteractor,
                categoryRepository,
                cityInteractor,
                settingsInteractor,
                resources,
                initialFilter
        );
    }
}

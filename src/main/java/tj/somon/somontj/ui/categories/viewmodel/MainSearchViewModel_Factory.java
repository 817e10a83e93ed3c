/*
 * Builds MainSearchViewModel instances from four providers. get() asks each provider for a value
 * and passes the four values to newInstance, which calls the view model constructor. newInstance
 * can also be called directly when the dependencies are already at hand.
 */
package tj.somon.somontj.ui.categories.viewmodel;

import com.syverix.repository.locationfilter.LocationFilterRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class MainSearchViewModel_Factory implements Provider<MainSearchViewModel> {
    /**
     * The constructor sets all four provider fields once, and every get() reads them.
     */
    private Provider<AdvertInteractor> advertInteractorProvider;

    private Provider<SavedSearchInteractor> savedSearchInteractorProvider;

    private Provider<LocationFilterRepository> locationFilterRepositoryProvider;

    private Provider<PrefManager> prefManagerProvider;

    public MainSearchViewModel_Factory(Provider<AdvertInteractor> advertInteractorProvider,
                                       Provider<SavedSearchInteractor> savedSearchInteractorProvider,
                                       Provider<LocationFilterRepository> locationFilterRepositoryProvider,
                                       Provider<PrefManager> prefManagerProvider) {
        this.advertInteractorProvider = advertInteractorProvider;
        this.savedSearchInteractorProvider = savedSearchInteractorProvider;
        this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
    }

    @Override
    public MainSearchViewModel get() {
        // Every call creates a new view model and asks each provider again, so whether
        // dependencies are shared depends on how those providers scope them.
        return newInstance(advertInteractorProvider.get(), savedSearchInteractorProvider.get(), locationFilterRepositoryProvider.get(), prefManagerProvider.get());
    }

    /**
     * The argument order matches the MainSearchViewModel constructor: advert interactor, saved
     * searches, location filter, preferences.
     */
    public static MainSearchViewModel newInstance(AdvertInteractor advertInteractor,
                                                  SavedSearchInteractor savedSearchInteractor,
                                                  LocationFilterRepository locationFilterRepository, PrefManager prefManager) {
        return new MainSearchViewModel(advertInteractor, savedSearchInteractor, locationFilterRepository, prefManager);
    }
}

/*
 * Builds FilterLocationViewModel instances from six Provider fields, with no per-call argument.
 * get resolves each provider in field order and passes the results to the static newInstance,
 * which calls the constructor in that same order. FilterLocationViewModel_Factory_Impl wraps this
 * class to expose it as FilterLocationViewModel.Factory.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import com.syverix.core.UIStateManager;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.filter.FilterLocationState;

@SuppressWarnings("checkstyle:all")
public final class FilterLocationViewModel_Factory {

    private Provider<AdsInteractor> adsInteractorProvider;
    private Provider<CityInteractor> cityInteractorProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<ResourcesProvider> resourcesProvider;
    /**
     * Supplies a UI state manager typed to FilterLocationState. Because get asks this provider on
     * every call, whether separate view models share one state manager depends on the provider's
     * scope.
     */
    private Provider<UIStateManager<FilterLocationState>> uiStateMProvider;
    private Provider<PrefManager> prefManagerProvider;

    public FilterLocationViewModel_Factory(
            Provider<AdsInteractor> adsInteractorProvider,
            Provider<CityInteractor> cityInteractorProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<UIStateManager<FilterLocationState>> uiStateMProvider,
            Provider<PrefManager> prefManagerProvider
    ) {
        this.adsInteractorProvider = adsInteractorProvider;
        this.cityInteractorProvider = cityInteractorProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.uiStateMProvider = uiStateMProvider;
        this.prefManagerProvider = prefManagerProvider;
    }

    /**
     * Every provider is resolved anew on each call, so two calls can yield view models with
     * different or shared dependency objects.
     */
    public FilterLocationViewModel get() {
        return newInstance(
                this.adsInteractorProvider.get(),
                this.cityInteractorProvider.get(),
                this.settingsRepositoryProvider.get(),
                this.resourcesProvider.get(),
                this.uiStateMProvider.get(),
                this.prefManagerProvider.get()
        );
    }

    /**
     * Static, so callers holding the six dependencies can build the view model directly without
     * providers.
     */
    public static FilterLocationViewModel newInstance(
            AdsInteractor adsInteractor,
            CityInteractor cityInteractor,
            SettingsRepository settingsRepository,
            ResourcesProvider resources,
            UIStateManager<FilterLocationState> uiStateM,
            PrefManager prefManager
    ) {
        return new FilterLocationViewModel(
                adsInteractor,
                cityInteractor,
                settingsRepository,
                resources,
                uiStateM,
                prefManager
        );
    }
}

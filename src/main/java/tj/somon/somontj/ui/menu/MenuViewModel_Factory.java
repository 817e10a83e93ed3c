/*
 * Assembles a MenuViewModel from fourteen dependencies, each held behind its own provider. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. get() then
 * calls every provider once, in the same order as the MenuViewModel constructor's parameters, and
 * passes the results to newInstance, which returns a fresh view model. The class implements no
 * Provider interface itself; MenuViewModel_Factory_Impl wraps it to serve MenuViewModel.Factory.
 */
package tj.somon.somontj.ui.menu;

import com.syverix.core.providers.SystemProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.aldenex.ResourcesProvider;
import com.aldenex.core.FileProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class MenuViewModel_Factory {
  /**
   * Providers are kept instead of resolved values, so each get() call receives whatever each
   * provider returns at that moment.
   */
  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<DeviceInteractor> deviceInteractorProvider;

  private Provider<LiteAdInteractor> liteAdInteractorProvider;

  private Provider<MenuInteractor> menuInteractorProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<PersonalRepository> personalRepositoryProvider;

  private Provider<PrefManager> prefManagerProvider;

  private Provider<SystemProvider> systemProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<FileProvider> fileProvider;

  private Provider<FeatureToggleProvider> featureToggleProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Every parameter has a distinct type argument, so passing two providers in swapped positions
   * fails to compile instead of wiring the wrong dependency.
   */
  public MenuViewModel_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SystemProvider> systemProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FileProvider> fileProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // Only references are stored and no provider is called here, so building the factory cannot
    // fail because of a dependency.
    this.schedulersProvider = schedulersProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.systemProvider = systemProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.fileProvider = fileProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public MenuViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order. If one provider throws, no view model is created and the providers after it are never
    // called.
    return newInstance(schedulersProvider.get(), profileInteractorProvider.get(), deviceInteractorProvider.get(), liteAdInteractorProvider.get(), menuInteractorProvider.get(), settingsInteractorProvider.get(), personalRepositoryProvider.get(), prefManagerProvider.get(), systemProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), fileProvider.get(), featureToggleProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, so a caller that builds them elsewhere can skip
   * the providers. The arguments go by position to MenuViewModel's constructor in the order listed
   * here.
   */
  public static MenuViewModel newInstance(SchedulersProvider schedulers,
      ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor,
      LiteAdInteractor liteAdInteractor, MenuInteractor menuInteractor,
      SettingsInteractor settingsInteractor, PersonalRepository personalRepository,
      PrefManager prefManager, SystemProvider systemProvider, ResourcesProvider resources,
      EventTracker eventTracker, FileProvider fileProvider, FeatureToggleProvider featureToggleProvider,
      AppPreferences appPreferences) {
    return new MenuViewModel(schedulers, profileInteractor, deviceInteractor, liteAdInteractor, menuInteractor, settingsInteractor, personalRepository, prefManager, systemProvider, resources, eventTracker, fileProvider, featureToggleProvider, appPreferences);
  }
}

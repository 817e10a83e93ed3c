/*
 * Provides TranslateViewModel instances wired with a translate repository, a settings repository,
 * schedulers, resources and an event tracker. Each of these is read from its own provider every
 * time get is called.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class TranslateViewModel_Factory implements Provider<TranslateViewModel> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Holds a provider of SchedulersProvider; its value becomes the constructor's schedulers
   * argument.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TranslateViewModel_Factory(Provider<TranslateRepository> translateRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Every provider is read again on each call, so each new TranslateViewModel receives whatever
   * the providers return at that moment. Unscoped providers give fresh dependencies and scoped
   * ones give a shared instance.
   */
  @Override
  public TranslateViewModel get() {
    return newInstance(translateRepositoryProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get(), resourcesProvider.get(), eventTrackerProvider.get());
  }

  /**
   * This is the only place the constructor is called, so a change to the constructor's parameters
   * needs only this method and get updated.
   */
  public static TranslateViewModel newInstance(TranslateRepository translateRepository,
      SettingsRepository settingsRepository, SchedulersProvider schedulers,
      ResourcesProvider resources, EventTracker eventTracker) {
    return new TranslateViewModel(translateRepository, settingsRepository, schedulers, resources, eventTracker);
  }
}

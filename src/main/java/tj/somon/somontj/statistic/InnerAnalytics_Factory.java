/*
 * Builds InnerAnalytics from an ApiService, a SettingsRepository and a SchedulersProvider. The
 * three providers are kept from construction and read only inside get, which forwards their values
 * to newInstance. Code that already holds the dependencies can call newInstance directly.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class InnerAnalytics_Factory implements Provider<InnerAnalytics> {
  private Provider<ApiService> apiServiceProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public InnerAnalytics_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InnerAnalytics get() {
    // Arguments follow the constructor order of api service, settings repository and schedulers,
    // and no instance is cached.
    return newInstance(apiServiceProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static InnerAnalytics newInstance(
      ApiService apiService,
      SettingsRepository settingsRepository,
      SchedulersProvider schedulers) {
    return new InnerAnalytics(apiService, settingsRepository, schedulers);
  }
}

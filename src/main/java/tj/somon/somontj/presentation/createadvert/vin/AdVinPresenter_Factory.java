/*
 * Builds AdVinPresenter instances for Dagger. The constructor keeps four providers, and each get
 * call asks every provider for a value and passes the four results, in order, to newInstance,
 * which calls the presenter constructor. get queries the providers anew each time, so whether two
 * presenters share a repository or tracker depends on how those providers are scoped.
 */
package tj.somon.somontj.presentation.createadvert.vin;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdVinPresenter_Factory implements Provider {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<VinRepository> vinRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public AdVinPresenter_Factory(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<VinRepository> vinRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.vinRepositoryProvider = vinRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdVinPresenter get() {
    // Providers are queried in constructor-argument order, so a provider that throws stops
    // construction before the later providers are asked.
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), vinRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Static, so code that already holds the four dependencies can build a presenter without a
   * factory instance.
   */
  public static AdVinPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, VinRepository vinRepository, SchedulersProvider schedulers) {
    return new AdVinPresenter(commonRepository, eventTracker, vinRepository, schedulers);
  }
}

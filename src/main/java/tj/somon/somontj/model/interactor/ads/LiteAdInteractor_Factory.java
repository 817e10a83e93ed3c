/*
 * Supplies LiteAdInteractor instances wired with eight dependencies. Each dependency is held as a
 * Provider, so it is resolved only when get() runs, not when the factory is built. get() pulls one
 * value from every provider and passes them to the static newInstance, which alone calls the
 * constructor. The factory keeps no state besides the eight final provider references, so one
 * factory can serve any number of get() calls.
 */
package tj.somon.somontj.model.interactor.ads;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepository;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.statistic.EventTracker;

public final class LiteAdInteractor_Factory implements Provider<LiteAdInteractor> {
  /**
   * The provider fields are final and set once in the constructor. Their declaration order matches
   * both the constructor parameters and the newInstance arguments.
   */
  private final Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider;

  private final Provider<LocalLiteAdRepository> localAdRepositoryProvider;

  private final Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider;

  private final Provider<LocalViewedRepository> localViewedRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MainScreenApiService> mainScreenApiServiceProvider;

  /**
   * Takes the providers in the same order as newInstance takes their values. Nothing is resolved
   * here, so a provider that would fail only fails later, inside get().
   */
  public LiteAdInteractor_Factory(
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider,
      Provider<LocalLiteAdRepository> localAdRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<LocalViewedRepository> localViewedRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MainScreenApiService> mainScreenApiServiceProvider) {
    this.localCategoryRepositoryProvider = localCategoryRepositoryProvider;
    this.localAdRepositoryProvider = localAdRepositoryProvider;
    this.localFavoriteRepositoryProvider = localFavoriteRepositoryProvider;
    this.localViewedRepositoryProvider = localViewedRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.mainScreenApiServiceProvider = mainScreenApiServiceProvider;
  }

  @Override
  public LiteAdInteractor get() {
    // Resolves all eight providers in constructor order and returns a fresh interactor each time.
    // All eight types differ, so a reordered argument fails to compile; adding a second parameter
    // of an existing type would lose that protection.
    return newInstance(localCategoryRepositoryProvider.get(), localAdRepositoryProvider.get(), localFavoriteRepositoryProvider.get(), localViewedRepositoryProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get(), schedulersProvider.get(), mainScreenApiServiceProvider.get());
  }

  /**
   * Static entry point for building the interactor from values already resolved, for example in a
   * test that passes its own PrefManager. The argument order mirrors the LiteAdInteractor
   * constructor.
   */
  public static LiteAdInteractor newInstance(
      LocalLiteCategoryRepository localCategoryRepository, LocalLiteAdRepository localAdRepository,
      LocalFavoriteRepository localFavoriteRepository,
      LocalViewedRepository localViewedRepository, EventTracker eventTracker,
      PrefManager prefManager, SchedulersProvider schedulers,
      MainScreenApiService mainScreenApiService) {
    // A new LiteAdInteractor is created on every call, and nothing is cached in this factory.
    return new LiteAdInteractor(localCategoryRepository, localAdRepository, localFavoriteRepository, localViewedRepository, eventTracker, prefManager, schedulers, mainScreenApiService);
  }
}

/*
 * Supplies LocalFavoriteRepositoryImpl objects built from an EventTracker and a PrefManager; get()
 * reads the tracker provider first and the preference provider second, and newInstance calls the
 * constructor with them in that order.
 */
package tj.somon.somontj.model.repository.favorite.local;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class LocalFavoriteRepositoryImpl_Factory implements Provider<LocalFavoriteRepositoryImpl> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public LocalFavoriteRepositoryImpl_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LocalFavoriteRepositoryImpl get() {
    // A new repository is built on every call; this factory keeps no instance of its own.
    return newInstance(eventTrackerProvider.get(), prefManagerProvider.get());
  }

  public static LocalFavoriteRepositoryImpl newInstance(EventTracker eventTracker,
      PrefManager prefManager) {
    return new LocalFavoriteRepositoryImpl(eventTracker, prefManager);
  }
}

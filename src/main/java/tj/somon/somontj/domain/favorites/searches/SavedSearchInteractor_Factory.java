/*
 * Supplies SavedSearchInteractor instances for dependency injection. Each get() takes the current
 * SearchRepository and EventTracker from the stored providers and builds a new interactor, with no
 * caching here. newInstance does the same construction from dependencies that have already been
 * resolved.
 */
package tj.somon.somontj.domain.favorites.searches;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class SavedSearchInteractor_Factory implements Provider<SavedSearchInteractor> {
  private Provider<SearchRepository> aSearchRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public SavedSearchInteractor_Factory(
      Provider<SearchRepository> aSearchRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.aSearchRepositoryProvider = aSearchRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SavedSearchInteractor get() {
    return newInstance(aSearchRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SavedSearchInteractor newInstance(SearchRepository aSearchRepository,
      EventTracker eventTracker) {
    return new SavedSearchInteractor(aSearchRepository, eventTracker);
  }
}

/*
 * Supplies PushProcessorImpl instances: six dependency providers are stored at construction, and
 * each get() pulls one value from every provider and hands them to the static newInstance, which
 * calls the PushProcessorImpl constructor. newInstance can also be called directly with values
 * already in hand, bypassing the providers.
 */
package tj.somon.somontj.push;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SearchRepository;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PushProcessorImpl_Factory implements Provider<PushProcessorImpl> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<PersonalRepository> personalRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Only stores the providers; none is queried here, so obtaining the dependencies is deferred
   * until get() is called.
   */
  public PushProcessorImpl_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PushProcessorImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order:
    // schedulers, prefs, searches, common, personal, then tracker. Each call returns a new
    // PushProcessorImpl.
    return newInstance(schedulersProvider.get(), prefManagerProvider.get(), searchRepositoryProvider.get(), commonRepositoryProvider.get(), personalRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Passes its arguments to the constructor in the same order and does no null checks of its own.
   */
  public static PushProcessorImpl newInstance(SchedulersProvider schedulers,
      PrefManager prefManager, SearchRepository searchRepository,
      CommonRepository commonRepository, PersonalRepository personalRepository,
      EventTracker eventTracker) {
    return new PushProcessorImpl(schedulers, prefManager, searchRepository, commonRepository, personalRepository, eventTracker);
  }
}

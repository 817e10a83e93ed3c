/*
 * Creates AdSuggestPresenter instances for Dagger from three providers: a CommonRepository, an
 * EventTracker and a SchedulersProvider. The providers are stored at construction and resolved
 * only inside get(), which forwards them to newInstance. Each get() call returns a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdSuggestPresenter_Factory implements Provider<AdSuggestPresenter> {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public AdSuggestPresenter_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdSuggestPresenter get() {
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), schedulersProvider.get());
  }

  /**
   * Builds a presenter straight from already-resolved dependencies, with no provider lookup.
   */
  public static AdSuggestPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, SchedulersProvider schedulers) {
    return new AdSuggestPresenter(commonRepository, eventTracker, schedulers);
  }
}

/*
 * Creates AdImeiPresenter objects for Dagger. get() asks each stored provider for a
 * CommonRepository and an EventTracker, then hands both to newInstance, which only calls the
 * constructor. Nothing is cached here, so every get() call yields a new presenter, and newInstance
 * lets a caller that already holds both dependencies skip the providers.
 */
package tj.somon.somontj.presentation.createadvert.imei;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class AdImeiPresenter_Factory implements Provider<AdImeiPresenter> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AdImeiPresenter_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdImeiPresenter get() {
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static AdImeiPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker) {
    return new AdImeiPresenter(commonRepository, eventTracker);
  }
}

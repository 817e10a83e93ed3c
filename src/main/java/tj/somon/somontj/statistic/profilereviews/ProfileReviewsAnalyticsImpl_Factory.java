/*
 * Supplies ProfileReviewsAnalyticsImpl objects to Dagger. It keeps only a provider of the
 * EventTracker from the parent statistic package, and get resolves that tracker and passes it to
 * newInstance, which calls the constructor.
 */
package tj.somon.somontj.statistic.profilereviews;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class ProfileReviewsAnalyticsImpl_Factory implements Provider<ProfileReviewsAnalyticsImpl> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ProfileReviewsAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ProfileReviewsAnalyticsImpl get() {
    // Each call asks the provider again, so a new ProfileReviewsAnalyticsImpl is made every time,
    // while the tracker it receives may or may not be shared.
    return newInstance(eventTrackerProvider.get());
  }

  public static ProfileReviewsAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new ProfileReviewsAnalyticsImpl(eventTracker);
  }
}

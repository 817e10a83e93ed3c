/*
 * Builds ReviewAnalyticsImpl around an EventTracker. get reads the stored provider when called,
 * and newInstance wraps that value in a new ReviewAnalyticsImpl.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

public final class ReviewAnalyticsImpl_Factory implements Provider<ReviewAnalyticsImpl> {
  private Provider<EventTracker> eventTrackerProvider;

  public ReviewAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ReviewAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static ReviewAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new ReviewAnalyticsImpl(eventTracker);
  }
}

/*
 * Supplies StoriesAnalyticsTrackerImpl objects to Dagger. get takes an EventTracker from the
 * stored provider and passes it to newInstance, so each call creates a fresh tracker wrapper.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

public final class StoriesAnalyticsTrackerImpl_Factory implements Provider<StoriesAnalyticsTrackerImpl> {
  private final Provider<EventTracker> eventTrackerProvider;

  public StoriesAnalyticsTrackerImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public StoriesAnalyticsTrackerImpl get() {
    // The provider is queried at every get, not when the factory is built, so the EventTracker is
    // created only when it is needed.
    return newInstance(eventTrackerProvider.get());
  }

  public static StoriesAnalyticsTrackerImpl newInstance(EventTracker eventTracker) {
    return new StoriesAnalyticsTrackerImpl(eventTracker);
  }
}

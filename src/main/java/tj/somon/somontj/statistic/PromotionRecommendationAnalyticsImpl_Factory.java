/*
 * Supplies PromotionRecommendationAnalyticsImpl objects to Dagger. get pulls an EventTracker from
 * the stored provider and hands it to newInstance, so every get call builds a new object.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

public final class PromotionRecommendationAnalyticsImpl_Factory implements Provider<PromotionRecommendationAnalyticsImpl> {
  private final Provider<EventTracker> eventTrackerProvider;

  public PromotionRecommendationAnalyticsImpl_Factory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PromotionRecommendationAnalyticsImpl get() {
    // The tracker is read on each call rather than once in the constructor, so the provider's own
    // scoping decides whether objects share a tracker.
    return newInstance(eventTrackerProvider.get());
  }

  public static PromotionRecommendationAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new PromotionRecommendationAnalyticsImpl(eventTracker);
  }
}

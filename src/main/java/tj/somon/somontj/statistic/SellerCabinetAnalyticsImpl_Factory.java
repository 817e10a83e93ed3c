/*
 * Supplies SellerCabinetAnalyticsImpl objects to Dagger. get asks the stored provider for an
 * EventTracker and passes it to newInstance, which runs the constructor, so each call yields a new
 * object.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

public final class SellerCabinetAnalyticsImpl_Factory implements Provider<SellerCabinetAnalyticsImpl> {
  private final Provider<EventTracker> eventTrackerProvider;

  public SellerCabinetAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SellerCabinetAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  /**
   * Static entry point that lets callers build the object from a tracker they already hold,
   * without going through a provider.
   */
  public static SellerCabinetAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new SellerCabinetAnalyticsImpl(eventTracker);
  }
}

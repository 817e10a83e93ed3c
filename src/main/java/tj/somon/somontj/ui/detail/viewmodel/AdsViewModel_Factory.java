/*
 * Provides AdsViewModel instances by reading a context, an event tracker and a server time
 * provider from their providers on each get call. newInstance builds one from values already in
 * hand.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.content.Context;

import com.syverix.core.network.providers.ServerTimeProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class AdsViewModel_Factory implements Provider<AdsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  public AdsViewModel_Factory(Provider<Context> contextProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ServerTimeProvider> serverTimeProvider) {
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  /**
   * The providers are read in constructor argument order, so a new dependency must be added to
   * both get and newInstance.
   */
  @Override
  public AdsViewModel get() {
    return newInstance(contextProvider.get(), eventTrackerProvider.get(), serverTimeProvider.get());
  }

  public static AdsViewModel newInstance(Context context, EventTracker eventTracker,
      ServerTimeProvider serverTimeProvider) {
    return new AdsViewModel(context, eventTracker, serverTimeProvider);
  }
}

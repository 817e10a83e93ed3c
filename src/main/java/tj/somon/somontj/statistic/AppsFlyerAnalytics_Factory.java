/*
 * Builds AppsFlyerAnalytics from a Context and a DeviceIdProvider. get asks both stored providers
 * for their values on each call and hands them to newInstance, which can also be called directly
 * with ready values.
 */
package tj.somon.somontj.statistic;

import android.content.Context;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

public final class AppsFlyerAnalytics_Factory implements Provider<AppsFlyerAnalytics> {
  private Provider<Context> contextProvider;

  private Provider<DeviceIdProvider> providerProvider;

  public AppsFlyerAnalytics_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceIdProvider> providerProvider) {
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppsFlyerAnalytics get() {
    // No instance is cached, so each call yields a new object.
    return newInstance(contextProvider.get(), providerProvider.get());
  }

  public static AppsFlyerAnalytics newInstance(Context context, DeviceIdProvider provider) {
    return new AppsFlyerAnalytics(context, provider);
  }
}

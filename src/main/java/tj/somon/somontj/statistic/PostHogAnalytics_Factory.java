/*
 * Builds PostHogAnalytics from a DeviceIdProvider and an AppVersionProvider. get reads both stored
 * providers on every call and passes their values to newInstance, which creates a new
 * PostHogAnalytics each time.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

public final class PostHogAnalytics_Factory implements Provider<PostHogAnalytics> {
  private Provider<DeviceIdProvider> providerProvider;

  private Provider<AppVersionProvider> appVersionProvider;

  public PostHogAnalytics_Factory(
      Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    this.providerProvider = providerProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public PostHogAnalytics get() {
    // Argument order must match the PostHogAnalytics constructor, with the device id provider
    // first and the app version provider second.
    return newInstance(providerProvider.get(), appVersionProvider.get());
  }

  public static PostHogAnalytics newInstance(
      DeviceIdProvider provider, AppVersionProvider appVersionProvider) {
    return new PostHogAnalytics(provider, appVersionProvider);
  }
}

package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

/**
 * Each get() builds a new instance from the device id and app version providers.
 */
public final class BrimeLioAnalytics_Factory implements Provider<BrimeLioAnalytics> {
  private Provider<DeviceIdProvider> providerProvider;

  private Provider<AppVersionProvider> appVersionProvider;

  public BrimeLioAnalytics_Factory(
      Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    this.providerProvider = providerProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public BrimeLioAnalytics get() {
    return newInstance(providerProvider.get(), appVersionProvider.get());
  }

  /**
   * Takes dependencies directly, bypassing the providers.
   */
  public static BrimeLioAnalytics newInstance(
      DeviceIdProvider provider, AppVersionProvider appVersionProvider) {
    return new BrimeLioAnalytics(provider, appVersionProvider);
  }
}

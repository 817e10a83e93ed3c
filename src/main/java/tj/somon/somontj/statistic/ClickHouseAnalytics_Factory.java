/*
 * Builds ClickHouseAnalytics from an ApiService and a DeviceIdProvider. get resolves both
 * providers at call time, in that order, and forwards the values to newInstance, the direct path
 * for callers that already hold them.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class ClickHouseAnalytics_Factory implements Provider<ClickHouseAnalytics> {
  private Provider<ApiService> apiServiceProvider;

  private Provider<DeviceIdProvider> providerProvider;

  public ClickHouseAnalytics_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<DeviceIdProvider> providerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClickHouseAnalytics get() {
    // Every call creates a separate ClickHouseAnalytics, and nothing is reused here.
    return newInstance(apiServiceProvider.get(), providerProvider.get());
  }

  public static ClickHouseAnalytics newInstance(
      ApiService apiService, DeviceIdProvider provider) {
    return new ClickHouseAnalytics(apiService, provider);
  }
}

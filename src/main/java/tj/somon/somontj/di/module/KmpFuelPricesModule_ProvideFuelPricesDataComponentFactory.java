/*
 * Builds the FuelPricesDataComponent from an OkHttpClient, a PrefManager and a
 * ServerAddressProvider. Unlike the advert-details DataComponent factory, it takes the
 * OkHttpClient itself rather than a Ktor HttpClient. Each get() resolves the three providers and
 * passes them to KmpFuelPricesModule.INSTANCE, whose result must be non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.fuelprices.data.di.FuelPricesDataComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import tj.somon.somontj.model.system.PrefManager;

public final class KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory implements Provider<FuelPricesDataComponent> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  public KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public FuelPricesDataComponent get() {
    // Arguments are resolved in declaration order, so the OkHttpClient provider runs before the
    // PrefManager and server-address providers.
    return provideFuelPricesDataComponent(okHttpClientProvider.get(), prefManagerProvider.get(), serverAddressProvider.get());
  }

  public static FuelPricesDataComponent provideFuelPricesDataComponent(OkHttpClient okHttpClient,
      PrefManager prefManager, ServerAddressProvider serverAddressProvider) {
    // A null component from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpFuelPricesModule.INSTANCE.provideFuelPricesDataComponent(okHttpClient, prefManager, serverAddressProvider));
  }
}

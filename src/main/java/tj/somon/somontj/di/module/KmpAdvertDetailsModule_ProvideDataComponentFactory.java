/*
 * Builds the advert-details DataComponent from three inputs: a Ktor HttpClient, the app's
 * PrefManager and a ServerAddressProvider. Each get() resolves all three providers from left to
 * right and passes them to KmpAdvertDetailsModule.INSTANCE, which must return non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import tj.somon.somontj.model.system.PrefManager;

public final class KmpAdvertDetailsModule_ProvideDataComponentFactory implements Provider<DataComponent> {
  /**
   * The HttpClient here has the same type that the advert-details Ktor factory produces from an
   * OkHttpClient.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  public KmpAdvertDetailsModule_ProvideDataComponentFactory(
      Provider<HttpClient> httpClientProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.httpClientProvider = httpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public DataComponent get() {
    // The factory itself keeps nothing between calls; every input is fetched again each time get()
    // runs.
    return provideDataComponent(httpClientProvider.get(), prefManagerProvider.get(), serverAddressProvider.get());
  }

  public static DataComponent provideDataComponent(HttpClient httpClient, PrefManager prefManager,
      ServerAddressProvider serverAddressProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideDataComponent(httpClient, prefManager, serverAddressProvider));
  }
}

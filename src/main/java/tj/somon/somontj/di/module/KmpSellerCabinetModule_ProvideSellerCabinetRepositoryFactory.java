/*
 * Creates the SellerCabinetRepository from a Ktor HttpClient, a ServerAddressProvider and
 * AppPreferences. get() resolves those three providers in that order and passes them to
 * KmpSellerCabinetModule.INSTANCE. The AppPreferences argument has the type returned by the
 * AppPreferences factory in this package, and the HttpClient has the type returned by the
 * seller-cabinet Ktor factory.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory implements Provider<SellerCabinetRepository> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ServerAddressProvider> serverAddressProvider;

  /**
   * Typed as the AppPreferences interface, so the repository sees the value that
   * provideAppPreferences returns, not the concrete preferences class.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory(
      Provider<HttpClient> httpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serverAddressProvider = serverAddressProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SellerCabinetRepository get() {
    // No dependency is cached; each call resolves all three dependencies again.
    return provideSellerCabinetRepository(httpClientProvider.get(), serverAddressProvider.get(), appPreferencesProvider.get());
  }

  public static SellerCabinetRepository provideSellerCabinetRepository(HttpClient httpClient,
      ServerAddressProvider serverAddressProvider, AppPreferences appPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetRepository(httpClient, serverAddressProvider, appPreferences));
  }
}

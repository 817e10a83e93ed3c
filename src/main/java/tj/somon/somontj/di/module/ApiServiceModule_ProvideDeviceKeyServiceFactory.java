/*
 * Produces the DeviceApiService from five inputs instead of a ready RetrofitClient: a URL string,
 * an OkHttpClient.Builder, a language provider, a server address provider and Gson. get() resolves
 * all five on each call and passes them in that order to ApiServiceModule.provideDeviceKeyService,
 * leaving their combination to that method. A null result throws a NullPointerException through
 * checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import tj.somon.somontj.retrofit.devicekey.DeviceApiService;

public final class ApiServiceModule_ProvideDeviceKeyServiceFactory implements Provider<DeviceApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  /**
   * A builder, not a finished client, is injected; whatever is configured on it happens inside the
   * module method.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * Gives the module a server address separately from the url string; how the two are reconciled
   * is decided in provideDeviceKeyService.
   */
  private final Provider<ServerAddressProvider> addressProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideDeviceKeyServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> addressProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.languageProvider = languageProvider;
    this.addressProvider = addressProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceApiService get() {
    return provideDeviceKeyService(module, urlProvider.get(), okHttpClientBuilderProvider.get(), languageProvider.get(), addressProvider.get(), gsonProvider.get());
  }

  public static DeviceApiService provideDeviceKeyService(ApiServiceModule instance, String url,
      OkHttpClient.Builder okHttpClientBuilder, LanguageProvider languageProvider,
      ServerAddressProvider addressProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceKeyService(url, okHttpClientBuilder, languageProvider, addressProvider, gson));
  }
}

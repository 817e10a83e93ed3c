/*
 * Produces the ApiCurrencyService by handing a URL string and a RetrofitClient to
 * ApiServiceModule.provideApiCurrencyService. Several String bindings exist in the module, and
 * which one reaches urlProvider is decided where this factory is constructed, not here.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiCurrencyService;

public final class ApiServiceModule_ProvideApiCurrencyServiceFactory implements Provider<ApiCurrencyService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideApiCurrencyServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiCurrencyService get() {
    // Both providers are resolved on every call before the module is asked for the service; a null
    // service throws a NullPointerException.
    return provideApiCurrencyService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiCurrencyService provideApiCurrencyService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiCurrencyService(url, client));
  }
}

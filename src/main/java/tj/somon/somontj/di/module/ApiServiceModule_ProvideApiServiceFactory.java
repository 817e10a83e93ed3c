/*
 * Produces ApiService from a URL string and a RetrofitClient, both taken from their providers on
 * each get() and passed to ApiServiceModule.provideApiService. The URL provider is a plain String
 * binding, so the address used depends entirely on how the graph wires it.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class ApiServiceModule_ProvideApiServiceFactory implements Provider<ApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiService provideApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // A null service from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(url, client));
  }
}

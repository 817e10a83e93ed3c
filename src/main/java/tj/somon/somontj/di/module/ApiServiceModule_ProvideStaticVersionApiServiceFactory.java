/*
 * Produces the StaticVersionApiService, an interface from the shared network api package, by
 * passing a URL string and a RetrofitClient to ApiServiceModule.provideStaticVersionApiService.
 * Both are fetched from their providers on each get(), and which URL binding feeds urlProvider is
 * set where this factory is built.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideStaticVersionApiServiceFactory implements Provider<StaticVersionApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideStaticVersionApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public StaticVersionApiService get() {
    return provideStaticVersionApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static StaticVersionApiService provideStaticVersionApiService(ApiServiceModule instance,
      String url, RetrofitClient client) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStaticVersionApiService(url, client));
  }
}

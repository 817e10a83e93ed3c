/*
 * Produces the GlobalApiService from a URL string and a RetrofitClient, both resolved from
 * providers on every get() and passed to ApiServiceModule.provideGlobalService. Nothing is cached
 * in this class, and the URL it receives depends on which String binding is wired to urlProvider.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.GlobalApiService;

public final class ApiServiceModule_ProvideGlobalServiceFactory implements Provider<GlobalApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideGlobalServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GlobalApiService get() {
    return provideGlobalService(module, urlProvider.get(), clientProvider.get());
  }

  public static GlobalApiService provideGlobalService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // Rejects a null service via checkNotNullFromProvides, which throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalService(url, client));
  }
}

/*
 * Produces the MainScreenApiService, through a module method named provideStartApiService, from a
 * URL string and a RetrofitClient resolved on every get(). The binding is keyed by the
 * MainScreenApiService type, so consumers ask for that type regardless of the method name.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.MainScreenApiService;

public final class ApiServiceModule_ProvideStartApiServiceFactory implements Provider<MainScreenApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideStartApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MainScreenApiService get() {
    return provideStartApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static MainScreenApiService provideStartApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // A null service from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartApiService(url, client));
  }
}

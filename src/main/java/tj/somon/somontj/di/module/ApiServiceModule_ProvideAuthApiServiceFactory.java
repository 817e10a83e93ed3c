/*
 * Produces the AuthApiService through the same URL-plus-RetrofitClient path as the other service
 * factories: get() resolves both providers and passes them to
 * ApiServiceModule.provideAuthApiService. Which String binding supplies the URL is fixed where
 * this factory is created.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.AuthApiService;

public final class ApiServiceModule_ProvideAuthApiServiceFactory implements Provider<AuthApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideAuthApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static AuthApiService provideAuthApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing service fails at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiService(url, client));
  }
}

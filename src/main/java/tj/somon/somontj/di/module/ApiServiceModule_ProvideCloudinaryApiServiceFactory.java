/*
 * Produces the CloudinaryApiService by passing an injected URL string and RetrofitClient to
 * ApiServiceModule.provideCloudinaryApiService. Both values are fetched from their providers each
 * time get() runs; neither is stored by this class.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.CloudinaryApiService;

public final class ApiServiceModule_ProvideCloudinaryApiServiceFactory implements Provider<CloudinaryApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideCloudinaryApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudinaryApiService get() {
    return provideCloudinaryApiService(module, urlProvider.get(), clientProvider.get());
  }

  /**
   * Static form for a caller that already holds the URL and client; it still rejects a null
   * service with a NullPointerException.
   */
  public static CloudinaryApiService provideCloudinaryApiService(ApiServiceModule instance,
      String url, RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryApiService(url, client));
  }
}

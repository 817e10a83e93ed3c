/*
 * Creates RemoteLiteAdsRepositoryImpl by constructor injection around an ApiService. get()
 * resolves the ApiService from its provider each time. The static newInstance builds the
 * repository directly from a supplied service.
 */
package tj.somon.somontj.domain.advert.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteLiteAdsRepositoryImpl_Factory implements Provider<RemoteLiteAdsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteLiteAdsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLiteAdsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLiteAdsRepositoryImpl newInstance(ApiService apiService) {
    return new RemoteLiteAdsRepositoryImpl(apiService);
  }
}

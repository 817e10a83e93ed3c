/*
 * Builds CloudinaryRepositoryImpl objects from one CloudinaryApiService provider: get() fetches
 * the service on each call, and newInstance wraps it in a new repository.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.CloudinaryApiService;

public final class CloudinaryRepositoryImpl_Factory implements Provider<CloudinaryRepositoryImpl> {
  private Provider<CloudinaryApiService> apiServiceProvider;

  public CloudinaryRepositoryImpl_Factory(Provider<CloudinaryApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CloudinaryRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static CloudinaryRepositoryImpl newInstance(CloudinaryApiService apiService) {
    return new CloudinaryRepositoryImpl(apiService);
  }
}

/*
 * Builds RemoteAdvertRepositoryImpl objects that combine the main ApiService with a
 * LocalCityRepository. get() fetches both from their providers, API service first, and newInstance
 * passes them to the constructor in that order.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.city.LocalCityRepository;
import tj.somon.somontj.retrofit.ApiService;

public final class RemoteAdvertRepositoryImpl_Factory implements Provider<RemoteAdvertRepositoryImpl> {
  private Provider<ApiService> apiServiceProvider;

  private Provider<LocalCityRepository> cityRepositoryProvider;

  public RemoteAdvertRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<LocalCityRepository> cityRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  /**
   * No instance is kept here, so each get() returns a new repository even when the providers hand
   * back shared dependencies.
   */
  @Override
  public RemoteAdvertRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), cityRepositoryProvider.get());
  }

  public static RemoteAdvertRepositoryImpl newInstance(
      ApiService apiService, LocalCityRepository cityRepository) {
    return new RemoteAdvertRepositoryImpl(apiService, cityRepository);
  }
}

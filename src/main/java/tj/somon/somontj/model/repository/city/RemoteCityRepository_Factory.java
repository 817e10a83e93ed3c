/*
 * Supplies RemoteCityRepository objects, each constructed around the ApiService that the stored
 * provider returns at the moment get() is called.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteCityRepository_Factory implements Provider<RemoteCityRepository> {
  private final Provider<ApiService> apiProvider;

  public RemoteCityRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCityRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Usable without a provider when an ApiService is already available.
   */
  public static RemoteCityRepository newInstance(ApiService api) {
    return new RemoteCityRepository(api);
  }
}

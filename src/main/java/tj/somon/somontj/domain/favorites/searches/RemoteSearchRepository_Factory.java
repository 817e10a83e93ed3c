/*
 * Supplies RemoteSearchRepository objects for injection: get pulls an ApiService from the held
 * provider on each call and hands it to newInstance, which always builds a new repository, so
 * repeated get calls never share one.
 */
package tj.somon.somontj.domain.favorites.searches;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteSearchRepository_Factory implements Provider {
  private Provider<ApiService> apiServiceProvider;

  public RemoteSearchRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteSearchRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteSearchRepository newInstance(ApiService apiService) {
    return new RemoteSearchRepository(apiService);
  }
}

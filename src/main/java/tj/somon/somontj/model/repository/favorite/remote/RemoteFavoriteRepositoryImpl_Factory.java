/*
 * Supplies RemoteFavoriteRepositoryImpl objects, passing the ApiService read from the stored
 * provider to the constructor on each get() call.
 */
package tj.somon.somontj.model.repository.favorite.remote;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteFavoriteRepositoryImpl_Factory implements Provider<RemoteFavoriteRepositoryImpl> {
  private final Provider<ApiService> apiProvider;

  public RemoteFavoriteRepositoryImpl_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFavoriteRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Directly callable when the ApiService is already in hand.
   */
  public static RemoteFavoriteRepositoryImpl newInstance(ApiService api) {
    return new RemoteFavoriteRepositoryImpl(api);
  }
}

/*
 * Supplies HomeRemoteRepository instances backed by the MainScreenApiService taken from the stored
 * provider on each get() call. The static newInstance does the construction, so a ready service
 * can be passed in directly.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.MainScreenApiService;

public final class HomeRemoteRepository_Factory implements Provider<HomeRemoteRepository> {
  private final Provider<MainScreenApiService> apiServiceProvider;

  public HomeRemoteRepository_Factory(Provider<MainScreenApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeRemoteRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HomeRemoteRepository newInstance(MainScreenApiService apiService) {
    return new HomeRemoteRepository(apiService);
  }
}

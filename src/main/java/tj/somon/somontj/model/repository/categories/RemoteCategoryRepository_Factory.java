/*
 * Builds a RemoteCategoryRepository from an ApiService and a SchedulersProvider, both held as
 * providers set once in the constructor. get() resolves the API first and the schedulers second.
 * It then passes both to the static newInstance, which makes a new repository on every call.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class RemoteCategoryRepository_Factory implements Provider<RemoteCategoryRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RemoteCategoryRepository_Factory(Provider<ApiService> apiProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RemoteCategoryRepository get() {
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static RemoteCategoryRepository newInstance(ApiService api,
      SchedulersProvider schedulers) {
    return new RemoteCategoryRepository(api, schedulers);
  }
}

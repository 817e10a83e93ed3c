/*
 * Creates PushRepository objects from an ApiService and a PrefManager, fetched from the two
 * providers on each get() call and forwarded through newInstance to the constructor.
 */
package tj.somon.somontj.model.repository.device;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiService;

public final class PushRepository_Factory implements Provider<PushRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public PushRepository_Factory(Provider<ApiService> apiProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.apiProvider = apiProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public PushRepository get() {
    return newInstance(apiProvider.get(), prefManagerProvider.get());
  }

  /**
   * Static so an instance can be built without going through the providers.
   */
  public static PushRepository newInstance(ApiService api, PrefManager prefManager) {
    return new PushRepository(api, prefManager);
  }
}

/*
 * Builds TranslateRepository objects from an ApiService and a SchedulersProvider; get() resolves
 * the API provider before the schedulers provider and newInstance forwards both to the
 * constructor.
 */
package tj.somon.somontj.model.repository.translate;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class TranslateRepository_Factory implements Provider<TranslateRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public TranslateRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TranslateRepository get() {
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Order is service then schedulers, the reverse of the chat repository factory; the distinct
   * types make a swap a compile error.
   */
  public static TranslateRepository newInstance(ApiService apiService,
      SchedulersProvider schedulers) {
    return new TranslateRepository(apiService, schedulers);
  }
}

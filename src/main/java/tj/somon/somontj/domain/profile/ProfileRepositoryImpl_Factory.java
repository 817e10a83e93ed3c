/*
 * Builds ProfileRepositoryImpl objects that reach three network services (the main ApiService,
 * AuthApiService and GlobalApiService) plus a SchedulersProvider. The constructor stores the four
 * providers, and get() resolves them in that fixed order. newInstance then passes the resolved
 * values to the ProfileRepositoryImpl constructor in the same order.
 */
package tj.somon.somontj.domain.profile;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.GlobalApiService;

public final class ProfileRepositoryImpl_Factory implements Provider<ProfileRepositoryImpl> {
  private Provider<ApiService> apiServiceProvider;

  private Provider<AuthApiService> authApiServiceProvider;

  private Provider<GlobalApiService> globalApiServiceProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public ProfileRepositoryImpl_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<GlobalApiService> globalApiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.globalApiServiceProvider = globalApiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Every call resolves all four providers again and returns a new repository. An exception from
   * any provider's get() propagates out before the constructor runs.
   */
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(
        apiServiceProvider.get(),
        authApiServiceProvider.get(),
        globalApiServiceProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Usable directly when the four services are already at hand, bypassing the providers.
   */
  public static ProfileRepositoryImpl newInstance(
      ApiService apiService,
      AuthApiService authApiService,
      GlobalApiService globalApiService,
      SchedulersProvider schedulers) {
    return new ProfileRepositoryImpl(apiService, authApiService, globalApiService, schedulers);
  }
}

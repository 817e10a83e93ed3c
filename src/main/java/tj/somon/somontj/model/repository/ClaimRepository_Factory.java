/*
 * Supplies ClaimRepository instances built around the ApiService obtained from its provider each
 * time get() runs. The static newInstance does the actual construction, so it can also be called
 * with a ready ApiService.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class ClaimRepository_Factory implements Provider<ClaimRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ClaimRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClaimRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ClaimRepository newInstance(ApiService apiService) {
    return new ClaimRepository(apiService);
  }
}

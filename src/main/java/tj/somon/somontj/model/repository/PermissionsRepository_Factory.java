/*
 * Supplies PermissionsRepository instances: get() asks the stored ApiService provider for a value
 * and passes it to the static newInstance, which constructs a new repository each time.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class PermissionsRepository_Factory implements Provider<PermissionsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PermissionsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PermissionsRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PermissionsRepository newInstance(ApiService apiService) {
    return new PermissionsRepository(apiService);
  }
}

/*
 * Builds PersonalRepositoryImpl objects that use two network services: the app's ApiService and
 * the StaticVersionApiService from a separate network API package. get() fetches both from their
 * providers, ApiService first, and newInstance passes them to the constructor in that order,
 * creating a new repository on each call.
 */
package tj.somon.somontj.domain.personal;

import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class PersonalRepositoryImpl_Factory implements Provider<PersonalRepositoryImpl> {
  private Provider<ApiService> apiServiceProvider;

  private Provider<StaticVersionApiService> staticVersionApiServiceProvider;

  public PersonalRepositoryImpl_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<StaticVersionApiService> staticVersionApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.staticVersionApiServiceProvider = staticVersionApiServiceProvider;
  }

  @Override
  public PersonalRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), staticVersionApiServiceProvider.get());
  }

  public static PersonalRepositoryImpl newInstance(
      ApiService apiService, StaticVersionApiService staticVersionApiService) {
    return new PersonalRepositoryImpl(apiService, staticVersionApiService);
  }
}

/*
 * Produces the SurveyApiService by passing a URL string and a RetrofitClient to
 * ApiServiceModule.provideSurveyApiService. The module also exposes a separate survey URL binding,
 * but this class only sees whatever String provider it was given.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.SurveyApiService;

public final class ApiServiceModule_ProvideSurveyApiServiceFactory implements Provider<SurveyApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideSurveyApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SurveyApiService get() {
    // Both providers are resolved per call before the module builds the service; a null service
    // throws.
    return provideSurveyApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static SurveyApiService provideSurveyApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyApiService(url, client));
  }
}

/*
 * Produces the HomeEvaluationApiService, whose interface comes from the home evaluation package,
 * by passing a URL string and a RetrofitClient to
 * ApiServiceModule.provideHomeEvaluationApiService. Both arguments are fetched afresh from their
 * providers on each get().
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideHomeEvaluationApiServiceFactory implements Provider<HomeEvaluationApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideHomeEvaluationApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HomeEvaluationApiService get() {
    return provideHomeEvaluationApiService(module, urlProvider.get(), clientProvider.get());
  }

  /**
   * Static path for a caller that already holds the URL and client; a null from the module throws
   * a NullPointerException.
   */
  public static HomeEvaluationApiService provideHomeEvaluationApiService(ApiServiceModule instance,
      String url, RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEvaluationApiService(url, client));
  }
}

/*
 * Produces the HomeEvaluationReportApiService from an OkHttpClient.Builder, a language provider
 * and Gson, with no URL input, so any address the service uses comes from the module method or
 * those inputs. get() resolves the three providers on each call and passes them to
 * ApiServiceModule.provideHomeEvaluationReportApiService. A null result throws in
 * checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory implements Provider<HomeEvaluationReportApiService> {
  private final ApiServiceModule module;

  /**
   * Like the device key factory, this takes a builder instead of a RetrofitClient and leaves the
   * HTTP setup for this service to the module method.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory(ApiServiceModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<LanguageProvider> languageProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.languageProvider = languageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HomeEvaluationReportApiService get() {
    return provideHomeEvaluationReportApiService(module, okHttpClientBuilderProvider.get(), languageProvider.get(), gsonProvider.get());
  }

  public static HomeEvaluationReportApiService provideHomeEvaluationReportApiService(
      ApiServiceModule instance, OkHttpClient.Builder okHttpClientBuilder,
      LanguageProvider languageProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEvaluationReportApiService(okHttpClientBuilder, languageProvider, gson));
  }
}

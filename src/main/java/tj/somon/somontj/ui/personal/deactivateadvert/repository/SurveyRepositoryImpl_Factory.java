/*
 * Creates SurveyRepositoryImpl objects from a survey API service provider and a schedulers
 * provider. get reads both providers on each call and hands the values to newInstance, which
 * passes them to the constructor in that order.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.repository;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.SurveyApiService;

public final class SurveyRepositoryImpl_Factory implements Provider<SurveyRepositoryImpl> {
  private Provider<SurveyApiService> apiServiceProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public SurveyRepositoryImpl_Factory(Provider<SurveyApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SurveyRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Lets a caller that already holds both dependencies build the repository without any providers.
   */
  public static SurveyRepositoryImpl newInstance(SurveyApiService apiService,
      SchedulersProvider schedulers) {
    return new SurveyRepositoryImpl(apiService, schedulers);
  }
}

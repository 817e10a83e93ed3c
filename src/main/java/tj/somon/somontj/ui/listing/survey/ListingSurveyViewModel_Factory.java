/*
 * Creates ListingSurveyViewModel instances from a SurveyRepository and a PrefManager taken from
 * providers, plus a path string given at call time.
 */
package tj.somon.somontj.ui.listing.survey;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository;

public final class ListingSurveyViewModel_Factory {
  private Provider<SurveyRepository> repositoryProvider;

  private Provider<PrefManager> prefManagerProvider;

  public ListingSurveyViewModel_Factory(
      Provider<SurveyRepository> repositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Takes a repository and a PrefManager from the providers on every call and puts path last,
   * after them, to match the constructor's parameter order.
   */
  public ListingSurveyViewModel get(String path) {
    return newInstance(repositoryProvider.get(), prefManagerProvider.get(), path);
  }

  public static ListingSurveyViewModel newInstance(SurveyRepository repository,
      PrefManager prefManager, String path) {
    return new ListingSurveyViewModel(repository, prefManager, path);
  }
}

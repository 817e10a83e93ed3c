/*
 * Supplies PushInteractor objects through the dagger Factory interface. It keeps one Provider per
 * constructor dependency, and each get() asks every provider for a value and hands all four to
 * newInstance, which calls the constructor.
 */
package tj.somon.somontj.model.interactor.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.favorites.searches.SearchRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class PushInteractor_Factory implements Factory<PushInteractor> {
  private Provider<Router> routerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  public PushInteractor_Factory(Provider<Router> routerProvider, Provider<SchedulersProvider> schedulersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<CommonRepository> commonRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public PushInteractor get() {
    // Each call builds a new PushInteractor. The provider values must be passed in the same order
    // as newInstance's parameters.
    return newInstance(routerProvider.get(), schedulersProvider.get(), searchRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Lets callers who already hold the four dependencies build a PushInteractor without going
   * through providers.
   */
  public static PushInteractor newInstance(Router router, SchedulersProvider schedulers, SearchRepository searchRepository, CommonRepository commonRepository) {
    return new PushInteractor(router, schedulers, searchRepository, commonRepository);
  }
}

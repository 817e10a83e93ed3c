/*
 * Produces CityInteractor objects by resolving a local city repository, a remote city repository,
 * preferences and schedulers from their providers in get(). The resolved values are passed to the
 * static newInstance. The factory only stores the four provider references, and every get() call
 * builds a new interactor.
 */
package tj.somon.somontj.model.interactor.city;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.city.LocalCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class CityInteractor_Factory implements Provider<CityInteractor> {
  private final Provider<LocalCityRepository> localRepositoryProvider;

  private final Provider<RemoteCityRepository> remoteRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CityInteractor_Factory(Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CityInteractor get() {
    // The local repository is resolved before the remote one because Java evaluates arguments left
    // to right. This order must match the newInstance parameters.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static CityInteractor newInstance(LocalCityRepository localRepository,
      RemoteCityRepository remoteRepository, PrefManager prefManager,
      SchedulersProvider schedulers) {
    // No null checks happen here, so whatever the providers return reaches the constructor
    // unchanged.
    return new CityInteractor(localRepository, remoteRepository, prefManager, schedulers);
  }
}

/*
 * Creates CityRepositoryImpl objects that combine a local and a remote city repository; get()
 * fetches both from its providers, local first, and newInstance passes them to the constructor in
 * that same order.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Provider;

public final class CityRepositoryImpl_Factory implements Provider<CityRepositoryImpl> {
  private final Provider<LocalCityRepository> localRepositoryProvider;

  private final Provider<RemoteCityRepository> remoteRepositoryProvider;

  public CityRepositoryImpl_Factory(Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CityRepositoryImpl get() {
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  /**
   * Parameter order matches the constructor: local repository first, remote second.
   */
  public static CityRepositoryImpl newInstance(LocalCityRepository localRepository,
      RemoteCityRepository remoteRepository) {
    return new CityRepositoryImpl(localRepository, remoteRepository);
  }
}

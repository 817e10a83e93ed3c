/*
 * Builds an AdsInteractor from five dependencies, each held as its own Provider since
 * construction. get() resolves every provider and hands the values to the static newInstance,
 * which is the only place the constructor is called. newInstance can also be called directly with
 * values already in hand, skipping the providers.
 */
package tj.somon.somontj.model.interactor.ads;

import dagger.internal.Provider;

import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class AdsInteractor_Factory implements Provider<AdsInteractor> {
  private final Provider<RemoteLiteAdsRepositoryImpl> remoteRepositoryProvider;

  private final Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CityRepositoryImpl> cityRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public AdsInteractor_Factory(Provider<RemoteLiteAdsRepositoryImpl> remoteRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CityRepositoryImpl> cityRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localFavoriteRepositoryProvider = localFavoriteRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdsInteractor get() {
    // Java evaluates these arguments left to right, so the remote repository is fetched first and
    // schedulers last. If one get() throws, the providers after it are not asked and no interactor
    // is made.
    return newInstance(remoteRepositoryProvider.get(), localFavoriteRepositoryProvider.get(), categoryRepositoryProvider.get(), cityRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdsInteractor newInstance(RemoteLiteAdsRepositoryImpl remoteRepository,
      LocalFavoriteRepository localFavoriteRepository, CategoryRepository categoryRepository,
      CityRepositoryImpl cityRepository, SchedulersProvider schedulers) {
    // Each call constructs a new AdsInteractor from exactly the values passed in.
    return new AdsInteractor(remoteRepository, localFavoriteRepository, categoryRepository, cityRepository, schedulers);
  }
}

/*
 * Builds LocalCityRepositoryImpl objects from a CityDao and a DistrictDao, both read from
 * providers on each get() call and handed to the constructor through newInstance.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Provider;

public final class LocalCityRepositoryImpl_Factory implements Provider<LocalCityRepositoryImpl> {
  private final Provider<CityDao> cityDaoProvider;

  private final Provider<DistrictDao> districtDaoProvider;

  public LocalCityRepositoryImpl_Factory(Provider<CityDao> cityDaoProvider,
      Provider<DistrictDao> districtDaoProvider) {
    this.cityDaoProvider = cityDaoProvider;
    this.districtDaoProvider = districtDaoProvider;
  }

  @Override
  public LocalCityRepositoryImpl get() {
    return newInstance(cityDaoProvider.get(), districtDaoProvider.get());
  }

  /**
   * Neither DAO is checked here; whatever the caller passes, including null, goes straight to the
   * constructor.
   */
  public static LocalCityRepositoryImpl newInstance(CityDao cityDao, DistrictDao districtDao) {
    return new LocalCityRepositoryImpl(cityDao, districtDao);
  }
}

/*
 * Exposes the CityDao. get() resolves the RoomAppDatabase from dbProvider and hands it to
 * DatabaseModule.provideCityDao, and a null DAO is rejected.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.city.CityDao;

public final class DatabaseModule_ProvideCityDaoFactory implements Provider<CityDao> {
  private final DatabaseModule module;

  /**
   * Only the provider is stored; the database is fetched fresh inside each get() call.
   */
  private final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideCityDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(module, dbProvider.get());
  }

  public static CityDao provideCityDao(DatabaseModule instance, RoomAppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCityDao(db));
  }
}

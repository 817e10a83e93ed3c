/*
 * Exposes the DistrictDao. get() asks dbProvider for the RoomAppDatabase and passes it to
 * DatabaseModule.provideDistrictDao, so the DAO is tied to that database instance.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.city.DistrictDao;

public final class DatabaseModule_ProvideDistrictDaoFactory implements Provider<DistrictDao> {
  private final DatabaseModule module;

  /**
   * Resolved lazily in get(), not in the constructor, so building this factory does no database
   * work.
   */
  private final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideDistrictDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DistrictDao get() {
    return provideDistrictDao(module, dbProvider.get());
  }

  public static DistrictDao provideDistrictDao(DatabaseModule instance, RoomAppDatabase db) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDistrictDao(db));
  }
}

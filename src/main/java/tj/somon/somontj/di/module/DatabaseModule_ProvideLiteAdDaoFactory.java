/*
 * Exposes the LiteAdDao. get() resolves the RoomAppDatabase through dbProvider and asks
 * DatabaseModule.provideLiteAdDao for the DAO, checking it is non-null.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.LiteAdDao;

public final class DatabaseModule_ProvideLiteAdDaoFactory implements Provider<LiteAdDao> {
  private final DatabaseModule module;

  /**
   * Stored unresolved; the database is obtained on each get() call and never cached by this
   * factory.
   */
  private final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideLiteAdDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LiteAdDao get() {
    return provideLiteAdDao(module, dbProvider.get());
  }

  public static LiteAdDao provideLiteAdDao(DatabaseModule instance, RoomAppDatabase db) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLiteAdDao(db));
  }
}

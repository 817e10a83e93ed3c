/*
 * Exposes the LiteCategoryDao. get() obtains the RoomAppDatabase from dbProvider and hands it to
 * DatabaseModule.provideLiteCategoryDao, and the returned DAO must be non-null.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;

public final class DatabaseModule_ProvideLiteCategoryDaoFactory implements Provider<LiteCategoryDao> {
  private final DatabaseModule module;

  /**
   * Only the provider is kept, so constructing the factory performs no database lookup; each get()
   * resolves the database anew.
   */
  private final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideLiteCategoryDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LiteCategoryDao get() {
    return provideLiteCategoryDao(module, dbProvider.get());
  }

  public static LiteCategoryDao provideLiteCategoryDao(DatabaseModule instance,
      RoomAppDatabase db) {
    // A null from the module is rejected with NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideLiteCategoryDao(db));
  }
}

/*
 * Exposes the CategoryDao. It resolves the RoomAppDatabase through dbProvider and asks
 * DatabaseModule.provideCategoryDao for the DAO, so the DAO belongs to whichever database that
 * provider yields.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.CategoryDao;

public final class DatabaseModule_ProvideCategoryDaoFactory implements Provider<CategoryDao> {
  private final DatabaseModule module;

  /**
   * Kept unresolved until get() runs, so constructing the factory triggers no database lookup.
   */
  private final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideCategoryDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(module, dbProvider.get());
  }

  public static CategoryDao provideCategoryDao(DatabaseModule instance, RoomAppDatabase db) {
    // Rejects a null DAO with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(db));
  }
}

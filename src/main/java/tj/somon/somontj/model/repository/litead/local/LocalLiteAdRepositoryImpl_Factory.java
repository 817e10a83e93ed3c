/*
 * Creates LocalLiteAdRepositoryImpl objects around a RoomAppDatabase, passing the whole database
 * object rather than single DAOs as the city factory does.
 */
package tj.somon.somontj.model.repository.litead.local;

import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;

public final class LocalLiteAdRepositoryImpl_Factory implements Provider<LocalLiteAdRepositoryImpl> {
  private final Provider<RoomAppDatabase> databaseProvider;

  public LocalLiteAdRepositoryImpl_Factory(Provider<RoomAppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalLiteAdRepositoryImpl get() {
    // The database is fetched from the provider at call time, not when the factory is built.
    return newInstance(databaseProvider.get());
  }

  public static LocalLiteAdRepositoryImpl newInstance(RoomAppDatabase database) {
    return new LocalLiteAdRepositoryImpl(database);
  }
}

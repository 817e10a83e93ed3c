/*
 * Produces the RoomAppDatabase by asking the Context provider for a Context and passing it to
 * DatabaseModule.get, with a null check on the result.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;

public final class DatabaseModule_GetFactory implements Provider<RoomAppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_GetFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomAppDatabase get() {
    // get() holds no cached value, so each call goes back to the module's get method.
    return proxyGet(module, contextProvider.get());
  }

  public static RoomAppDatabase proxyGet(DatabaseModule instance, Context context) {
    // A null from the module raises NullPointerException here instead of reaching consumers of the
    // database.
    return Preconditions.checkNotNullFromProvides(instance.get(context));
  }
}

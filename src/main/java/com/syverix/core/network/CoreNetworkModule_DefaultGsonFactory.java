/*
 * Supplies a GsonBuilder by making a fresh CoreNetworkModule on each get call and returning its
 * defaultGson result. A null result from the module becomes an exception rather than reaching the
 * caller.
 */
package com.syverix.core.network;

import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreNetworkModule_DefaultGsonFactory implements Provider {
  @Override
  public GsonBuilder get() {
    return defaultGson(CoreNetworkModule_DefaultGsonFactory.newInstance());
  }

  public static CoreNetworkModule_DefaultGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonBuilder defaultGson(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.defaultGson());
  }

  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }

  // Holds the single shared factory, created the first time create touches this nested class. The
  // factory keeps no fields, so every caller can share it.
  private static final class InstanceHolder {
    static final CoreNetworkModule_DefaultGsonFactory INSTANCE = new CoreNetworkModule_DefaultGsonFactory();
  }
}

/*
 * Supplies an okhttp3 Cache by passing the FileProvider resolved on each get call to a newly
 * created CoreNetworkModule's httpCache method, and rejects a null result. No Cache is stored
 * here, so every get call runs httpCache again.
 */
package com.syverix.core.network;

import com.aldenex.core.FileProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CoreNetworkModule_HttpCacheFactory implements Provider {
  private final Provider<FileProvider> fileProvider;

  private CoreNetworkModule_HttpCacheFactory(Provider<FileProvider> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public Cache get() {
    // The module is created before the FileProvider is resolved, because Java evaluates arguments
    // left to right.
    return httpCache(CoreNetworkModule_HttpCacheFactory.newInstance(), fileProvider.get());
  }

  public static CoreNetworkModule_HttpCacheFactory create(Provider<FileProvider> fileProvider) {
    return new CoreNetworkModule_HttpCacheFactory(fileProvider);
  }

  public static Cache httpCache(CoreNetworkModule instance, FileProvider fileProvider) {
    return Preconditions.checkNotNullFromProvides(instance.httpCache(fileProvider));
  }

  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }
}

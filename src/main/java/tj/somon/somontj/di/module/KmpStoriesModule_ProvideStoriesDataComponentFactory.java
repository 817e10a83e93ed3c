/*
 * Builds the stories data component from three dependencies: an OkHttpClient, the viewed-stories
 * storage and the cache storage. get pulls one instance from each provider and passes them, in
 * that order, to the static method. That method delegates to the stories module and rejects a null
 * component.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.data.storage.StoriesCacheStorage;
import com.syverix.stories.data.storage.StoriesViewedStorage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class KmpStoriesModule_ProvideStoriesDataComponentFactory implements Provider {
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<StoriesViewedStorage> viewedStorageProvider;

  private Provider<StoriesCacheStorage> cacheStorageProvider;

  public KmpStoriesModule_ProvideStoriesDataComponentFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StoriesViewedStorage> viewedStorageProvider,
      Provider<StoriesCacheStorage> cacheStorageProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.viewedStorageProvider = viewedStorageProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public StoriesDataComponent get() {
    // Nothing is cached here, so each call resolves all three dependencies again and asks the
    // module for a component again.
    return provideStoriesDataComponent(okHttpClientProvider.get(), viewedStorageProvider.get(), cacheStorageProvider.get());
  }

  public static StoriesDataComponent provideStoriesDataComponent(OkHttpClient okHttpClient,
      StoriesViewedStorage viewedStorage, StoriesCacheStorage cacheStorage) {
    // A null from the module's method raises a NullPointerException here instead of passing null
    // on into the graph.
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesDataComponent(okHttpClient, viewedStorage, cacheStorage));
  }
}

/*
 * Supplies the stories cache storage by taking an Android Context from its provider and handing it
 * to the stories module, which creates the storage.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import com.syverix.stories.data.storage.StoriesCacheStorage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpStoriesModule_ProvideStoriesCacheStorageFactory implements Provider {
  private Provider<Context> contextProvider;

  public KmpStoriesModule_ProvideStoriesCacheStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesCacheStorage get() {
    return provideStoriesCacheStorage(contextProvider.get());
  }

  public static StoriesCacheStorage provideStoriesCacheStorage(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesCacheStorage(context));
  }
}

/*
 * Supplies the viewed-stories storage by resolving an Android Context and passing it to the
 * stories module, which creates the storage. A null result causes an exception rather than being
 * returned.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import com.syverix.stories.data.storage.StoriesViewedStorage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpStoriesModule_ProvideStoriesViewedStorageFactory implements Provider {
  private Provider<Context> contextProvider;

  public KmpStoriesModule_ProvideStoriesViewedStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesViewedStorage get() {
    // The Context is resolved on every call; no storage instance is kept here.
    return provideStoriesViewedStorage(contextProvider.get());
  }

  public static StoriesViewedStorage provideStoriesViewedStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesViewedStorage(context));
  }
}

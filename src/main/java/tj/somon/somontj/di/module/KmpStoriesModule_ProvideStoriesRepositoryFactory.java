/*
 * Obtains the stories repository from a stories data component. get resolves the component through
 * its provider, and the module's method derives the repository from it; a null result becomes an
 * exception.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.domain.repository.StoriesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpStoriesModule_ProvideStoriesRepositoryFactory implements Provider {
  private Provider<StoriesDataComponent> dataComponentProvider;

  public KmpStoriesModule_ProvideStoriesRepositoryFactory(
      Provider<StoriesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public StoriesRepository get() {
    // A data component is requested from its provider on each call, so whether components are
    // shared depends on how that provider is bound.
    return provideStoriesRepository(dataComponentProvider.get());
  }

  public static StoriesRepository provideStoriesRepository(StoriesDataComponent dataComponent) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesRepository(dataComponent));
  }
}

/*
 * Adapts the app's feature toggle provider into the stories feature flag provider. get resolves
 * the FeatureToggleProvider and passes it to the stories module, and the module's result is
 * checked for null before it is returned.
 */
package tj.somon.somontj.di.module;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory implements Provider {
  private Provider<FeatureToggleProvider> featureToggleProvider;

  public KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory(
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public StoriesFeatureFlagProvider get() {
    // The toggle provider is resolved on every call; this class holds only the provider and no
    // flag values.
    return provideStoriesFeatureFlagProvider(featureToggleProvider.get());
  }

  public static StoriesFeatureFlagProvider provideStoriesFeatureFlagProvider(
      FeatureToggleProvider featureToggleProvider) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesFeatureFlagProvider(featureToggleProvider));
  }
}

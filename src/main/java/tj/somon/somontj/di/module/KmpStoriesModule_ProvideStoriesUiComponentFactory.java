/*
 * Assembles the stories UI component from three inputs: the stories repository, the stories
 * feature flag provider and the stories analytics tracker. get resolves them from their providers
 * and hands them to the static method, which delegates to the stories module and throws if the
 * module returns null. The inputs have the same types that the repository, feature flag and
 * analytics tracker factories in this package supply.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker;
import com.syverix.stories.domain.repository.StoriesRepository;
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider;
import com.syverix.stories.ui.di.StoriesUiComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpStoriesModule_ProvideStoriesUiComponentFactory implements Provider {
  private Provider<StoriesRepository> storiesRepositoryProvider;

  /**
   * This holds a Provider of StoriesFeatureFlagProvider, which is itself a provider type; calling
   * get on it yields the flag provider, not a flag value.
   */
  private Provider<StoriesFeatureFlagProvider> featureFlagProvider;

  private Provider<StoriesAnalyticsTracker> analyticsTrackerProvider;

  public KmpStoriesModule_ProvideStoriesUiComponentFactory(
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<StoriesFeatureFlagProvider> featureFlagProvider,
      Provider<StoriesAnalyticsTracker> analyticsTrackerProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public StoriesUiComponent get() {
    // All three inputs are resolved again on every call, in the same order as the static method's
    // parameters.
    return provideStoriesUiComponent(storiesRepositoryProvider.get(), featureFlagProvider.get(), analyticsTrackerProvider.get());
  }

  public static StoriesUiComponent provideStoriesUiComponent(StoriesRepository storiesRepository,
      StoriesFeatureFlagProvider featureFlagProvider,
      StoriesAnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesUiComponent(storiesRepository, featureFlagProvider, analyticsTracker));
  }
}

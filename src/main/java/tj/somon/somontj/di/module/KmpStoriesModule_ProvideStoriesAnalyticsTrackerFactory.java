/*
 * Supplies a stories analytics tracker to the dependency graph by resolving an EventTracker from
 * its provider and passing it to the stories module's provide method, rejecting a null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory implements Provider {
  private Provider<EventTracker> eventTrackerProvider;

  public KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public StoriesAnalyticsTracker get() {
    // Each call asks the provider again and calls the module method again, because this class
    // keeps no result of its own.
    return provideStoriesAnalyticsTracker(eventTrackerProvider.get());
  }

  public static StoriesAnalyticsTracker provideStoriesAnalyticsTracker(EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesAnalyticsTracker(eventTracker));
  }
}

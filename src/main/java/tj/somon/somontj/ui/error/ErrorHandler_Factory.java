/*
 * Provides ErrorHandler instances built from a context, a resources provider and an event tracker.
 * Each of these is taken from its provider on every get call.
 */
package tj.somon.somontj.ui.error;

import android.content.Context;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class ErrorHandler_Factory implements Provider<ErrorHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies a ResourcesProvider, which becomes the handler's resourceManager argument.
   */
  private final Provider<ResourcesProvider> resourceManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ErrorHandler_Factory(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Nothing is cached here: each call builds a new ErrorHandler.
   */
  @Override
  public ErrorHandler get() {
    return newInstance(contextProvider.get(), resourceManagerProvider.get(), eventTrackerProvider.get());
  }

  public static ErrorHandler newInstance(Context context, ResourcesProvider resourceManager,
      EventTracker eventTracker) {
    return new ErrorHandler(context, resourceManager, eventTracker);
  }
}

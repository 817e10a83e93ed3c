/*
 * Builds EventTracker from four dependencies: the set of analytics trackers, a Gson instance, a
 * CategoryInteractor and a SchedulersProvider. The providers are stored at construction but read
 * only when get runs. Each get pulls their current values and passes them to newInstance, which
 * calls the constructor with the same argument order.
 */
package tj.somon.somontj.statistic;

import com.google.gson.Gson;

import dagger.internal.Provider;

import java.util.Set;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EventTracker_Factory implements Provider<EventTracker> {
  /**
   * One provider yields the whole tracker set, so EventTracker receives all the trackers bound
   * into it at once.
   */
  private Provider<Set<AnalyticsTracker>> analyticsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public EventTracker_Factory(
      Provider<Set<AnalyticsTracker>> analyticsProvider,
      Provider<Gson> gsonProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EventTracker get() {
    return newInstance(analyticsProvider.get(), gsonProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get());
  }

  public static EventTracker newInstance(
      Set<AnalyticsTracker> analytics,
      Gson gson,
      CategoryInteractor categoryInteractor,
      SchedulersProvider schedulers) {
    return new EventTracker(analytics, gson, categoryInteractor, schedulers);
  }
}

/*
 * Creates NotificationsViewModel instances from four dependencies: a notifications repository, a
 * notification provider, an event tracker and a resources provider. The constructor only stores
 * one Dagger Provider per dependency, and nothing is resolved until get() runs. get() then asks
 * each Provider for its value and passes the four results to newInstance. newInstance is the
 * single place that calls the view-model constructor, so both paths share one argument order.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

import com.syverix.core.providers.NotificationProvider;
import com.syverix.repository.notifications.NotificationsRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class NotificationsViewModel_Factory {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.notificationProvider = notificationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Providers are queried on each call, so every view model receives whatever the Providers return
   * at that moment.
   */
  public NotificationsViewModel get() {
    return newInstance(notificationsRepositoryProvider.get(), notificationProvider.get(), eventTrackerProvider.get(), resourcesProvider.get());
  }

  public static NotificationsViewModel newInstance(
      NotificationsRepository notificationsRepository, NotificationProvider notificationProvider,
      EventTracker eventTracker, ResourcesProvider resourcesProvider) {
    return new NotificationsViewModel(notificationsRepository, notificationProvider, eventTracker, resourcesProvider);
  }
}

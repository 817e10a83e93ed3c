package tj.somon.somontj.ui.settings.presentation.notification;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of NotificationFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class NotificationFragment_MembersInjector {
  public static void injectEventTracker(NotificationFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFactory(NotificationFragment instance, NotificationViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Static helper that assigns a NotificationsViewModel.Factory directly to a
 * NotificationsFragment's factory field.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

public final class NotificationsFragment_MembersInjector {
  public static void injectFactory(NotificationsFragment instance,
      NotificationsViewModel.Factory factory) {
    instance.factory = factory;
  }
}

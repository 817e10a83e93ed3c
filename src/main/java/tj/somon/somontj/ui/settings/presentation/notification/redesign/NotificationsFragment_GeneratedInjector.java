/*
 * Declares one method that injects dependencies into a given NotificationsFragment.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment unsafeCastedFragment);
}

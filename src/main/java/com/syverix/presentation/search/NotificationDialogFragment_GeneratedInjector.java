/*
 * Declares one method that takes a NotificationDialogFragment and injects its dependencies into
 * it.
 */
package com.syverix.presentation.search;

public interface NotificationDialogFragment_GeneratedInjector {
  void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment);
}

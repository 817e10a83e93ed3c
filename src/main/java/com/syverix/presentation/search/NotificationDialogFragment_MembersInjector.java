/*
 * Stores the given NotificationProvider in the fragment's notificationProvider field with one
 * static method. The plain assignment keeps whatever is passed, null included.
 */
package com.syverix.presentation.search;

import com.syverix.core.providers.NotificationProvider;

public final class NotificationDialogFragment_MembersInjector {
  public static void injectNotificationProvider(NotificationDialogFragment instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}

/*
 * Supplies SettingsFragment's four injected dependencies by writing each one straight into its
 * field, one static method per field. The fields must therefore stay visible within this package.
 * The methods do not depend on each other, and each stores its argument as given, with no null
 * check.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

import com.syverix.core.providers.NotificationProvider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class SettingsFragment_MembersInjector {
  public static void injectEventTracker(SettingsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(SettingsFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  /**
   * The value stored here is the assisted factory, so the fragment gets a way to create a
   * SettingsViewModel for a given theme code rather than a ready view model.
   */
  public static void injectFactory(SettingsFragment instance, SettingsViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectNotificationProvider(SettingsFragment instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}

/*
 * Assigns a ProfileInteractor and an EventTracker to a RemoveAccountActivity's fields, one per
 * static method, storing each value as given with no checks.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class RemoveAccountActivity_MembersInjector {
  public static void injectProfileInteractor(RemoveAccountActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectEventTracker(RemoveAccountActivity instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

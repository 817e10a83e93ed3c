/*
 * Assigns a ProfileInteractor and an EventTracker to the matching fields of a
 * RemoveAccountFragment. The two static setters are independent of each other and store their
 * values unchecked.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class RemoveAccountFragment_MembersInjector {
  public static void injectProfileInteractor(RemoveAccountFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectEventTracker(RemoveAccountFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

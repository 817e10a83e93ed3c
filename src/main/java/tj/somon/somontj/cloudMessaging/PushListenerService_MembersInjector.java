/*
 * Static setters that each write one dependency directly into a field of an existing
 * PushListenerService. Because the fields are assigned directly, they must be non-private and
 * visible from this package. No call order is required, and each call overwrites whatever that
 * field held before.
 */
package tj.somon.somontj.cloudMessaging;

import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class PushListenerService_MembersInjector {
  public static void injectProfileInteractor(PushListenerService instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectRemoteSearchRepository(PushListenerService instance,
      RemoteSearchRepository remoteSearchRepository) {
    instance.remoteSearchRepository = remoteSearchRepository;
  }

  public static void injectEventTracker(PushListenerService instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(PushListenerService instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

/*
 * Static setters that fill four LogInFragment fields: ProfileInteractor, ErrorHandler,
 * EventTracker and PrefManager. Each writes one field and makes no checks, so the calls do not
 * depend on each other and can run in any order.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class LogInFragment_MembersInjector {
  public static void injectProfileInteractor(LogInFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(LogInFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(LogInFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(LogInFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

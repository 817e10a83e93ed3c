/*
 * Static setters that fill a LogInVerifyFragment's ProfileInteractor, ErrorHandler and
 * EventTracker fields. Each writes one field without checks and does not depend on the other two.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class LogInVerifyFragment_MembersInjector {
  public static void injectProfileInteractor(LogInVerifyFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(LogInVerifyFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(LogInVerifyFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

/*
 * Static setters that write a ProfileInteractor and an ErrorHandler into
 * PinCodeCreateCommonFragment fields. Each is a plain field write that does not depend on the
 * other, and neither checks for null.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class PinCodeCreateCommonFragment_MembersInjector {
  public static void injectProfileInteractor(PinCodeCreateCommonFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(PinCodeCreateCommonFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}

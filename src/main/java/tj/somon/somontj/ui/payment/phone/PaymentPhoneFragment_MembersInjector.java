/*
 * Gives the fragment a presenter provider rather than a ready presenter, so presenter creation is
 * put off until the fragment asks for one.
 */
package tj.somon.somontj.ui.payment.phone;

import javax.inject.Provider;

public final class PaymentPhoneFragment_MembersInjector {
  public static void injectPresenterProvider(PaymentPhoneFragment instance,
      Provider<PaymentPhonePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

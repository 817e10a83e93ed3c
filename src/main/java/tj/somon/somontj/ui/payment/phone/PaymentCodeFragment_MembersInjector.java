/*
 * Gives the fragment a presenter provider instead of a presenter, so the fragment decides when a
 * presenter is obtained.
 */
package tj.somon.somontj.ui.payment.phone;

import javax.inject.Provider;

public final class PaymentCodeFragment_MembersInjector {
  public static void injectPresenterProvider(PaymentCodeFragment instance,
      Provider<PaymentCodePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

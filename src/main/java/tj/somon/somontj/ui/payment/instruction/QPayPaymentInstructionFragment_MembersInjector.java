/*
 * Static setter that hands a QPayPaymentInstructionFragment a provider of presenters, not a single
 * presenter, replacing any earlier provider.
 */
package tj.somon.somontj.ui.payment.instruction;

import javax.inject.Provider;

public final class QPayPaymentInstructionFragment_MembersInjector {
  public static void injectPresenterProvider(QPayPaymentInstructionFragment instance,
      Provider<QPayPaymentInstructionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

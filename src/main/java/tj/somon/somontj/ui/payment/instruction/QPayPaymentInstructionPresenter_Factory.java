/*
 * Builds a new QPayPaymentInstructionPresenter around a PaymentInteractor on every call. get()
 * first resolves the interactor from the stored provider, then hands it to newInstance.
 * newInstance can also be called directly with an interactor the caller already has.
 */
package tj.somon.somontj.ui.payment.instruction;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;

public final class QPayPaymentInstructionPresenter_Factory implements Provider {
  private Provider<PaymentInteractor> paymentInteractorProvider;

  public QPayPaymentInstructionPresenter_Factory(
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public QPayPaymentInstructionPresenter get() {
    return newInstance(paymentInteractorProvider.get());
  }

  public static QPayPaymentInstructionPresenter newInstance(
      PaymentInteractor paymentInteractor) {
    return new QPayPaymentInstructionPresenter(paymentInteractor);
  }
}

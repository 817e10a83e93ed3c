/*
 * Supplies PaymentInstructionPresenter instances, which need no dependencies: get() and the static
 * newInstance() each construct a new presenter on every call.
 */
package tj.somon.somontj.ui.payment.instruction;

import dagger.internal.Provider;

public final class PaymentInstructionPresenter_Factory implements Provider {
  @Override
  public PaymentInstructionPresenter get() {
    return newInstance();
  }

  public static PaymentInstructionPresenter newInstance() {
    return new PaymentInstructionPresenter();
  }

  private static final class InstanceHolder {
    static final PaymentInstructionPresenter_Factory INSTANCE = new PaymentInstructionPresenter_Factory();
  }
}

/*
 * Implements the BillingScreenViewModel.Factory interface by forwarding each create() to the
 * provider-based factory's get().
 */
package tj.somon.somontj.ui.payment.main.billing;

public final class BillingScreenViewModel_Factory_Impl implements BillingScreenViewModel.Factory {
  private final BillingScreenViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  BillingScreenViewModel_Factory_Impl(BillingScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BillingScreenViewModel create() {
    return delegateFactory.get();
  }
}

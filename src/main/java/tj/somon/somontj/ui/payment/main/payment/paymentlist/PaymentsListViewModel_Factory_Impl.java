/*
 * Implements PaymentsListViewModel.Factory, the interface callers use, by forwarding the advert id
 * and amount to the provider-based factory.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

public final class PaymentsListViewModel_Factory_Impl implements PaymentsListViewModel.Factory {
  private final PaymentsListViewModel_Factory delegateFactory;

  PaymentsListViewModel_Factory_Impl(PaymentsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The advert id and amount are passed straight through, with no checking, to the delegate's
   * get().
   */
  @Override
  public PaymentsListViewModel create(int advertId, double amount) {
    return delegateFactory.get(advertId, amount);
  }
}

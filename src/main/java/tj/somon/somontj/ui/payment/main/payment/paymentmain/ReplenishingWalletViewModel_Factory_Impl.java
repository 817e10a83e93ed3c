/*
 * Implements ReplenishingWalletViewModel.Factory by passing the advert id and tariff price on to
 * the provider-based factory, so callers only have to supply the two runtime values.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

public final class ReplenishingWalletViewModel_Factory_Impl implements ReplenishingWalletViewModel.Factory {
  private final ReplenishingWalletViewModel_Factory delegateFactory;

  ReplenishingWalletViewModel_Factory_Impl(ReplenishingWalletViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * A plain pass-through to the delegate's get(); it neither caches nor validates.
   */
  @Override
  public ReplenishingWalletViewModel create(int advertId, String tariffPrice) {
    return delegateFactory.get(advertId, tariffPrice);
  }
}

/*
 * Declares the call the dependency graph uses to fill a ReplenishingWalletFragment's injected
 * fields.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

public interface ReplenishingWalletFragment_GeneratedInjector {
  void injectReplenishingWalletFragment(ReplenishingWalletFragment replenishingWalletFragment);
}

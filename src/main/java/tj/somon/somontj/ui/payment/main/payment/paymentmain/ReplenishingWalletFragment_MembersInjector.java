/*
 * Writes the view-model factory into a ReplenishingWalletFragment's field; this is the only member
 * it injects.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

public final class ReplenishingWalletFragment_MembersInjector {
  public static void injectFactory(ReplenishingWalletFragment instance,
      ReplenishingWalletViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Declares one entry point that takes a PaymentsFragment to inject.
 */
package tj.somon.somontj.ui.payment;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}

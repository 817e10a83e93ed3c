/*
 * Declares the call the dependency graph uses to fill a PaymentsListFragment's injected fields.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

public interface PaymentsListFragment_GeneratedInjector {
  void injectPaymentsListFragment(PaymentsListFragment paymentsListFragment);
}

/*
 * Declares the call the dependency graph uses to fill a BillingScreenFragment's injected fields.
 */
package tj.somon.somontj.ui.payment.main.billing;

public interface BillingScreenFragment_GeneratedInjector {
  void injectBillingScreenFragment(BillingScreenFragment billingScreenFragment);
}

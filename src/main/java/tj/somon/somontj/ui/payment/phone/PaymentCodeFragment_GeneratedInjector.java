/*
 * Declares the call the dependency graph uses to fill a PaymentCodeFragment's injected fields.
 */
package tj.somon.somontj.ui.payment.phone;

public interface PaymentCodeFragment_GeneratedInjector {
  void injectPaymentCodeFragment(PaymentCodeFragment paymentCodeFragment);
}

/*
 * Declares the call the dependency graph uses to fill a PaymentPhoneFragment's injected fields.
 */
package tj.somon.somontj.ui.payment.phone;

public interface PaymentPhoneFragment_GeneratedInjector {
  void injectPaymentPhoneFragment(PaymentPhoneFragment paymentPhoneFragment);
}

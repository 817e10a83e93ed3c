/*
 * Declares one entry point that takes a PaymentInstructionFragment to inject.
 */
package tj.somon.somontj.ui.payment.instruction;

public interface PaymentInstructionFragment_GeneratedInjector {
  void injectPaymentInstructionFragment(PaymentInstructionFragment paymentInstructionFragment);
}

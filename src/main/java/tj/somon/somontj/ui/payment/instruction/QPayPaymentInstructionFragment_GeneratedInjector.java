/*
 * Declares one entry point that takes a QPayPaymentInstructionFragment to inject.
 */
package tj.somon.somontj.ui.payment.instruction;

public interface QPayPaymentInstructionFragment_GeneratedInjector {
  void injectQPayPaymentInstructionFragment(
      QPayPaymentInstructionFragment qPayPaymentInstructionFragment);
}

/*
 * Declares the single method that injects dependencies into a CreditApplicationBottomSheet.
 */
package tj.somon.somontj.ui.creditapplication;

public interface CreditApplicationBottomSheet_GeneratedInjector {
  void injectCreditApplicationBottomSheet(
      CreditApplicationBottomSheet creditApplicationBottomSheet);
}

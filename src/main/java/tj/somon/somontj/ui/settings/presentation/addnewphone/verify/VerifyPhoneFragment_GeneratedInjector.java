/*
 * Declares one method that injects dependencies into a given VerifyPhoneFragment.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

public interface VerifyPhoneFragment_GeneratedInjector {
  void injectVerifyPhoneFragment(VerifyPhoneFragment unsafeCastedFragment);
}

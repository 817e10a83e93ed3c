/*
 * Declares one method that injects dependencies into a given VerifyDeleteCodeFragment.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

public interface VerifyDeleteCodeFragment_GeneratedInjector {
  void injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment unsafeCastedFragment);
}

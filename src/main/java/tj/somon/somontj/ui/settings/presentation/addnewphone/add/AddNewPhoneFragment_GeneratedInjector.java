/*
 * Declares one method that injects dependencies into a given AddNewPhoneFragment.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

public interface AddNewPhoneFragment_GeneratedInjector {
  void injectAddNewPhoneFragment(AddNewPhoneFragment unsafeCastedFragment);
}

/*
 * Declares one method that injects dependencies into a given SelectLanguageFragment.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public interface SelectLanguageFragment_GeneratedInjector {
  void injectSelectLanguageFragment(SelectLanguageFragment unsafeCastedFragment);
}

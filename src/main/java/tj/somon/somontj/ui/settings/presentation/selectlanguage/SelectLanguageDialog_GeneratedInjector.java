/*
 * Declares one method that injects dependencies into a given SelectLanguageDialog.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public interface SelectLanguageDialog_GeneratedInjector {
  void injectSelectLanguageDialog(SelectLanguageDialog unsafeCastedFragment);
}

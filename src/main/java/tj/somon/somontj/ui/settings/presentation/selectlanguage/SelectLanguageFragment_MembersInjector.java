/*
 * Static helper that assigns a SelectLanguageViewModel.Factory directly to a
 * SelectLanguageFragment's factory field.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public final class SelectLanguageFragment_MembersInjector {
  public static void injectFactory(SelectLanguageFragment instance,
      SelectLanguageViewModel.Factory factory) {
    instance.factory = factory;
  }
}

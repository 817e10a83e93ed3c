/*
 * Adapts SelectLanguageViewModel_Factory to SelectLanguageViewModel.Factory: create(language)
 * forwards the caller's string as the currentLanguage argument of the wrapped factory's get.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public final class SelectLanguageViewModel_Factory_Impl implements SelectLanguageViewModel.Factory {
  private final SelectLanguageViewModel_Factory delegateFactory;

  SelectLanguageViewModel_Factory_Impl(SelectLanguageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectLanguageViewModel create(String language) {
    return delegateFactory.get(language);
  }
}

/*
 * Adapts SettingsViewModel_Factory to the SettingsViewModel.Factory interface by forwarding each
 * create call, theme code included, to the wrapped factory's get.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  private final SettingsViewModel_Factory delegateFactory;

  SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsViewModel create(int currentThemeCode) {
    return delegateFactory.get(currentThemeCode);
  }
}

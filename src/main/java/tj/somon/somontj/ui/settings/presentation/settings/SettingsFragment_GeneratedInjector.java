/*
 * Declares the one hook a dependency-injection component implements to fill in a
 * SettingsFragment's fields.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

/*
 * Static setter that writes a SettingsInteractor into a LogInActivity field, with no check on the
 * value.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;

public final class LogInActivity_MembersInjector {
  public static void injectSettingsInteractor(LogInActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}

/*
 * Builds VerifyPhoneViewModel instances from a SettingsRepository. get() asks the Dagger Provider
 * for a repository on every call and passes it to newInstance, which runs the constructor;
 * newInstance can also be called directly when a repository is already available.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class VerifyPhoneViewModel_Factory {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public VerifyPhoneViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public VerifyPhoneViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static VerifyPhoneViewModel newInstance(SettingsRepository settingsRepository) {
    return new VerifyPhoneViewModel(settingsRepository);
  }
}

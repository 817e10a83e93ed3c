/*
 * Builds VerifyDeleteCodeViewModel instances from a SettingsRepository. get() asks the Dagger
 * Provider for a repository on every call and passes it to newInstance, which runs the
 * constructor; newInstance can also be called directly when a repository is already at hand.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class VerifyDeleteCodeViewModel_Factory {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public VerifyDeleteCodeViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public VerifyDeleteCodeViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static VerifyDeleteCodeViewModel newInstance(SettingsRepository settingsRepository) {
    return new VerifyDeleteCodeViewModel(settingsRepository);
  }
}

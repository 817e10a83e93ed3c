/*
 * Builds AddNewPhoneViewModel instances from a SettingsRepository. get() asks the Dagger Provider
 * for a repository on every call and hands it to newInstance, which runs the constructor;
 * newInstance can also be called directly with a repository already in hand.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class AddNewPhoneViewModel_Factory {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddNewPhoneViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public AddNewPhoneViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AddNewPhoneViewModel newInstance(SettingsRepository settingsRepository) {
    return new AddNewPhoneViewModel(settingsRepository);
  }
}

/*
 * Builds SettingsViewModel instances from five injected dependencies plus one value given at
 * creation time, the current theme code. The constructor only stores providers, and nothing is
 * resolved until get runs. get pulls a value from every provider and passes them, with the theme
 * code, to newInstance. SettingsViewModel_Factory_Impl wraps this class to expose it as
 * SettingsViewModel.Factory.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

import com.syverix.repository.emongolia.EmongoliaRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;

public final class SettingsViewModel_Factory {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  public SettingsViewModel_Factory(Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so whether two view models share an interactor or
   * repository depends on how those providers are scoped. The theme code passes through unchanged:
   * get(2) yields a view model built with currentThemeCode 2.
   */
  public SettingsViewModel get(int currentThemeCode) {
    return newInstance(settingsInteractorProvider.get(), settingsRepositoryProvider.get(), profileInteractorProvider.get(), prefManagerProvider.get(), emongoliaRepositoryProvider.get(), currentThemeCode);
  }

  /**
   * The argument order mirrors the SettingsViewModel constructor. Adding or reordering a
   * constructor parameter needs the same change here and in get.
   */
  public static SettingsViewModel newInstance(SettingsInteractor settingsInteractor,
      SettingsRepository settingsRepository, ProfileInteractor profileInteractor,
      PrefManager prefManager, EmongoliaRepository emongoliaRepository, int currentThemeCode) {
    return new SettingsViewModel(settingsInteractor, settingsRepository, profileInteractor, prefManager, emongoliaRepository, currentThemeCode);
  }
}

/*
 * Creates SelectLanguageViewModel instances from four injected dependencies, held as Dagger
 * Providers, plus a currentLanguage string supplied by the caller. get(currentLanguage) resolves
 * the preference manager, settings repository, schedulers provider and server time provider in
 * that order. It passes them to newInstance with the language last. newInstance calls the
 * constructor with the same argument order, so any change to the constructor's parameters must be
 * mirrored in both methods.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

import com.syverix.core.network.providers.ServerTimeProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class SelectLanguageViewModel_Factory {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  public SelectLanguageViewModel_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  /**
   * The language string is passed through as given; this class does no check on it, so null or
   * empty values reach the view model unchanged.
   */
  public SelectLanguageViewModel get(String currentLanguage) {
    return newInstance(prefManagerProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get(), serverTimeProvider.get(), currentLanguage);
  }

  public static SelectLanguageViewModel newInstance(PrefManager prefManager,
      SettingsRepository settingsRepository, SchedulersProvider schedulersProvider,
      ServerTimeProvider serverTimeProvider, String currentLanguage) {
    return new SelectLanguageViewModel(prefManager, settingsRepository, schedulersProvider, serverTimeProvider, currentLanguage);
  }
}

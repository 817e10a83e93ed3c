/*
 * Static helpers that assign a PrefManager and a ServerTimeProvider directly into a
 * SelectLanguageDialog's fields; each method sets exactly one field and does nothing else.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.model.system.PrefManager;

public final class SelectLanguageDialog_MembersInjector {
  public static void injectPrefManager(SelectLanguageDialog instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectServerTimeProvider(SelectLanguageDialog instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}

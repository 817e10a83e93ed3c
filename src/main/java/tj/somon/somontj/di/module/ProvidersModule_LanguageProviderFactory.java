/*
 * Supplies the LanguageProvider binding from ProvidersModule.languageProvider, which receives a
 * PrefManager. get() obtains that PrefManager from its provider on every call. The static method
 * performs the same module call and null check for callers that already have a PrefManager.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.LanguageProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_LanguageProviderFactory implements Provider<LanguageProvider> {
  private final ProvidersModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_LanguageProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LanguageProvider get() {
    return languageProvider(module, prefManagerProvider.get());
  }

  public static LanguageProvider languageProvider(ProvidersModule instance,
      PrefManager prefManager) {
    // A null return from the module throws NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.languageProvider(prefManager));
  }
}

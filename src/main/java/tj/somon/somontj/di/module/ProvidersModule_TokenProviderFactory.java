/*
 * Supplies the TokenProvider binding from ProvidersModule.tokenProvider, which is given a
 * PrefManager. get() resolves the PrefManager from its provider on each call and delegates to the
 * static method. The static method applies the non-null check, so it also serves callers holding a
 * PrefManager.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_TokenProviderFactory implements Provider<TokenProvider> {
  private final ProvidersModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_TokenProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public TokenProvider get() {
    // A fresh lookup of PrefManager happens per get(), so sharing depends on that binding's scope.
    return tokenProvider(module, prefManagerProvider.get());
  }

  public static TokenProvider tokenProvider(ProvidersModule instance, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.tokenProvider(prefManager));
  }
}

/*
 * Returns the ChuckerProvider by resolving PrefManager and passing it to the injected
 * ProvidersModule's chuckerProvider method, and a null result is rejected.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ChuckerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_ChuckerProviderFactory implements Provider<ChuckerProvider> {
  private final ProvidersModule module;

  /**
   * Stored unresolved; PrefManager is fetched each time get() runs.
   */
  private final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_ChuckerProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ChuckerProvider get() {
    return chuckerProvider(module, prefManagerProvider.get());
  }

  public static ChuckerProvider chuckerProvider(ProvidersModule instance,
      PrefManager prefManager) {
    // NullPointerException is raised if the module returns null, so callers never see a null
    // ChuckerProvider.
    return Preconditions.checkNotNullFromProvides(instance.chuckerProvider(prefManager));
  }
}

/*
 * Builds a DeviceIdProvider from ProvidersModule.deviceIdProvider, feeding it a PrefManager. get()
 * asks the stored PrefManager provider for one on every call. The static method serves callers
 * that already hold a PrefManager, and it applies the same non-null check.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_DeviceIdProviderFactory implements Provider<DeviceIdProvider> {
  private final ProvidersModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_DeviceIdProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // Whether the PrefManager instance is shared between calls depends on how its provider is
    // scoped, not on this factory.
    return deviceIdProvider(module, prefManagerProvider.get());
  }

  public static DeviceIdProvider deviceIdProvider(ProvidersModule instance,
      PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.deviceIdProvider(prefManager));
  }
}

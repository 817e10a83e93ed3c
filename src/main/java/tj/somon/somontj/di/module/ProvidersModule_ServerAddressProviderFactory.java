/*
 * Supplies the ServerAddressProvider binding from ProvidersModule.serverAddressProvider(), which
 * takes no dependencies. Both get() and the static method end in the non-null check, so a null
 * address provider fails at once.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_ServerAddressProviderFactory implements Provider<ServerAddressProvider> {
  private final ProvidersModule module;

  public ProvidersModule_ServerAddressProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ServerAddressProvider get() {
    return serverAddressProvider(module);
  }

  public static ServerAddressProvider serverAddressProvider(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.serverAddressProvider());
  }
}

/*
 * Supplies the VigoSessionProvider binding through ProvidersModule.vigoSessionProvider(), with no
 * dependencies. get() delegates to the static method, which throws NullPointerException if the
 * module returns null.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.VigoSessionProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_VigoSessionProviderFactory implements Provider<VigoSessionProvider> {
  private final ProvidersModule module;

  public ProvidersModule_VigoSessionProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public VigoSessionProvider get() {
    return vigoSessionProvider(module);
  }

  public static VigoSessionProvider vigoSessionProvider(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.vigoSessionProvider());
  }
}

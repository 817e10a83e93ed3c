/*
 * Supplies the TimeoutProvider binding by calling ProvidersModule.timeoutProvider() with no
 * dependencies. Every path through get() or the static method applies the non-null check on the
 * module's result.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.TimeoutProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_TimeoutProviderFactory implements Provider<TimeoutProvider> {
  private final ProvidersModule module;

  public ProvidersModule_TimeoutProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public TimeoutProvider get() {
    return timeoutProvider(module);
  }

  public static TimeoutProvider timeoutProvider(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.timeoutProvider());
  }
}

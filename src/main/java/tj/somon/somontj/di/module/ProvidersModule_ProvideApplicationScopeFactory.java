/*
 * Supplies the kotlinx CoroutineScope bound as the application scope by calling
 * ProvidersModule.provideApplicationScope(). Each get() goes through the static method, which
 * rejects a null scope with NullPointerException.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvidersModule_ProvideApplicationScopeFactory implements Provider<CoroutineScope> {
  private final ProvidersModule module;

  public ProvidersModule_ProvideApplicationScopeFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }

  public static CoroutineScope provideApplicationScope(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}

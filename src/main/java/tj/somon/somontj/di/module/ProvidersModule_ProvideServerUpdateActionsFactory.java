/*
 * Supplies the ServerUpdateActionsProvider binding, which needs nothing but the module itself.
 * get() forwards to the static method, and the static method calls
 * ProvidersModule.provideServerUpdateActions() and rejects a null result. Whether repeated calls
 * share an instance is decided by the module and the binding's scope.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerUpdateActionsProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_ProvideServerUpdateActionsFactory implements Provider<ServerUpdateActionsProvider> {
  private final ProvidersModule module;

  public ProvidersModule_ProvideServerUpdateActionsFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ServerUpdateActionsProvider get() {
    return provideServerUpdateActions(module);
  }

  public static ServerUpdateActionsProvider provideServerUpdateActions(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerUpdateActions());
  }
}

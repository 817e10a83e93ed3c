/*
 * Supplies the DebugModeProvider binding by calling ProvidersModule.debugModeProvider(). get() and
 * the static method follow the same path, so both get the same non-null check.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DebugModeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_DebugModeProviderFactory implements Provider<DebugModeProvider> {
  private final ProvidersModule module;

  public ProvidersModule_DebugModeProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public DebugModeProvider get() {
    return debugModeProvider(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so null never reaches
   * dependents.
   */
  public static DebugModeProvider debugModeProvider(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.debugModeProvider());
  }
}

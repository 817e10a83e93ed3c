/*
 * Exposes KeyModule's constant true through the Provider interface. get() boxes the result of
 * provide(), which simply delegates to MainFlowViewModel_HiltModules.KeyModule.provide.
 */
package tj.somon.somontj.ui.main;

import dagger.internal.Provider;

public final class MainFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MainFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide as a Dagger provider. get boxes the constant true into a Boolean, and
 * the static provide forwards to KeyModule without creating anything.
 */
package tj.somon.somontj.presentation.launch;

import dagger.internal.Provider;

public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LaunchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Provides the Boolean from KeyModule.provide, which is always true. InstanceHolder keeps one
 * shared instance, created when the holder class is first used.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import dagger.internal.Provider;

public final class AdsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

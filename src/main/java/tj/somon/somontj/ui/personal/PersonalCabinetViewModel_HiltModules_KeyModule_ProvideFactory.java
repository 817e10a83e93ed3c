/*
 * Exposes KeyModule.provide as a provider of Boolean. get boxes the primitive result of the static
 * provide, which forwards to KeyModule and so always yields true.
 */
package tj.somon.somontj.ui.personal;

import dagger.internal.Provider;

public final class PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PersonalCabinetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean from AdminChatViewModel_HiltModules.KeyModule.provide(). get() autoboxes
 * it, so every call returns Boolean.TRUE.
 */
package tj.somon.somontj.ui.chat;

import dagger.internal.Provider;

public final class AdminChatViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdminChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdminChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

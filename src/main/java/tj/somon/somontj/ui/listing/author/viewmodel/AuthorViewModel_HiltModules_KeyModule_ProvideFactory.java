/*
 * Provider that returns the KeyModule's value, which is always true, boxed as a Boolean on each
 * get.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import dagger.internal.Provider;

public final class AuthorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AuthorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, created the first time it is accessed.
   */
  private static final class InstanceHolder {
    static final AuthorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

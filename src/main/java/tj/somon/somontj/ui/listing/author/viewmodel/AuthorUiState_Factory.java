/*
 * Dagger provider with no dependencies that returns a new AuthorUiState on every get call.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import dagger.internal.Provider;

public final class AuthorUiState_Factory implements Provider<AuthorUiState> {
  @Override
  public AuthorUiState get() {
    return newInstance();
  }

  public static AuthorUiState newInstance() {
    return new AuthorUiState();
  }

  /**
   * Holds one shared factory, created the first time INSTANCE is accessed.
   */
  private static final class InstanceHolder {
    static final AuthorUiState_Factory INSTANCE = new AuthorUiState_Factory();
  }
}

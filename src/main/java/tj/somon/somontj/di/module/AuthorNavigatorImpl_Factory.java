/*
 * Creates a new AuthorNavigatorImpl with its no-argument constructor on each get() call; it has no
 * dependencies and no shared state.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Provider;

public final class AuthorNavigatorImpl_Factory implements Provider<AuthorNavigatorImpl> {
  @Override
  public AuthorNavigatorImpl get() {
    return newInstance();
  }

  public static AuthorNavigatorImpl newInstance() {
    return new AuthorNavigatorImpl();
  }

  /**
   * Holder idiom: the shared factory instance is built only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final AuthorNavigatorImpl_Factory INSTANCE = new AuthorNavigatorImpl_Factory();
  }
}

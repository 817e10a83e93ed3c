/*
 * Supplies LocalViewedRepositoryImpl objects, which need no dependencies, so the factory holds no
 * fields and get() just calls newInstance.
 */
package tj.somon.somontj.model.repository.viewed;

import dagger.internal.Provider;

public final class LocalViewedRepositoryImpl_Factory implements Provider<LocalViewedRepositoryImpl> {
  @Override
  public LocalViewedRepositoryImpl get() {
    return newInstance();
  }

  public static LocalViewedRepositoryImpl newInstance() {
    // A fresh repository each time.
    return new LocalViewedRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final LocalViewedRepositoryImpl_Factory INSTANCE = new LocalViewedRepositoryImpl_Factory();
  }
}

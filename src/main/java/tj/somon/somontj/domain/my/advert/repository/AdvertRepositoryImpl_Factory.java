/*
 * Creates AdvertRepositoryImpl objects that need no dependencies; get() and newInstance both call
 * the no-argument constructor, so every call yields a new object.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Provider;

public final class AdvertRepositoryImpl_Factory implements Provider<AdvertRepositoryImpl> {
  @Override
  public AdvertRepositoryImpl get() {
    return newInstance();
  }

  public static AdvertRepositoryImpl newInstance() {
    return new AdvertRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final AdvertRepositoryImpl_Factory INSTANCE = new AdvertRepositoryImpl_Factory();
  }
}

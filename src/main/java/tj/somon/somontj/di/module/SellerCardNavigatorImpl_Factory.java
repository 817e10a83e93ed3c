/*
 * Creates SellerCardNavigatorImpl by constructor injection, passing a PrefManager resolved per
 * get(). Unlike the module-backed factories, it performs no null check, because a constructor
 * cannot return null.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class SellerCardNavigatorImpl_Factory implements Provider<SellerCardNavigatorImpl> {
  private final Provider<PrefManager> prefManagerProvider;

  public SellerCardNavigatorImpl_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public SellerCardNavigatorImpl get() {
    return newInstance(prefManagerProvider.get());
  }

  public static SellerCardNavigatorImpl newInstance(PrefManager prefManager) {
    return new SellerCardNavigatorImpl(prefManager);
  }
}

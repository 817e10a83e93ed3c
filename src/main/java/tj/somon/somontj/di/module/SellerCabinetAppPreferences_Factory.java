/*
 * Creates SellerCabinetAppPreferences by constructor injection, resolving an Android Context from
 * its provider on each get(). The static newInstance lets callers with a Context build one
 * directly.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import dagger.internal.Provider;

public final class SellerCabinetAppPreferences_Factory implements Provider<SellerCabinetAppPreferences> {
  private final Provider<Context> contextProvider;

  public SellerCabinetAppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SellerCabinetAppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SellerCabinetAppPreferences newInstance(Context context) {
    return new SellerCabinetAppPreferences(context);
  }
}

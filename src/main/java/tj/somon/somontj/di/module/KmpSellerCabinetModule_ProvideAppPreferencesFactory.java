/*
 * Turns a resolved SellerCabinetAppPreferences into an AppPreferences by passing it through
 * KmpSellerCabinetModule.INSTANCE.provideAppPreferences, which must return non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.sellercabinet.domain.repository.AppPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpSellerCabinetModule_ProvideAppPreferencesFactory implements Provider<AppPreferences> {
  /**
   * Holds the provider of the concrete preferences; AppPreferences consumers receive whatever the
   * module returns for it.
   */
  private final Provider<SellerCabinetAppPreferences> implProvider;

  public KmpSellerCabinetModule_ProvideAppPreferencesFactory(
      Provider<SellerCabinetAppPreferences> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(implProvider.get());
  }

  public static AppPreferences provideAppPreferences(SellerCabinetAppPreferences impl) {
    // NullPointerException is raised if the module yields null.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideAppPreferences(impl));
  }
}

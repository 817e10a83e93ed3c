/*
 * Returns the AppVersionProvider by calling appVersionProvider on the injected ProvidersModule,
 * and a null result is rejected.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.AppVersionProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_AppVersionProviderFactory implements Provider<AppVersionProvider> {
  private final ProvidersModule module;

  public ProvidersModule_AppVersionProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public AppVersionProvider get() {
    // The module captured at construction is the only input, and no value is cached.
    return appVersionProvider(module);
  }

  public static AppVersionProvider appVersionProvider(ProvidersModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.appVersionProvider());
  }
}

/*
 * Supplies the base URL string. get() resolves the PrefManager on each call and hands it to
 * ApiServiceModule.getBaseUrl, so the value is computed per request rather than stored here. A
 * null result makes checkNotNullFromProvides throw a NullPointerException before any consumer sees
 * it.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ApiServiceModule_GetBaseUrlFactory implements Provider<String> {
  private final ApiServiceModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ApiServiceModule_GetBaseUrlFactory(ApiServiceModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public String get() {
    return getBaseUrl(module, prefManagerProvider.get());
  }

  public static String getBaseUrl(ApiServiceModule instance, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.getBaseUrl(prefManager));
  }
}

/*
 * Supplies the URL from ApiServiceModule.getWithoutVersionUrl, computed from a PrefManager
 * resolved on every get(). It follows the same path as the base and payment URL factories, and
 * each is a distinct String binding, so a consumer must be wired to the right one. A null URL
 * throws in checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ApiServiceModule_GetWithoutVersionUrlFactory implements Provider<String> {
  private final ApiServiceModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ApiServiceModule_GetWithoutVersionUrlFactory(ApiServiceModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public String get() {
    return getWithoutVersionUrl(module, prefManagerProvider.get());
  }

  public static String getWithoutVersionUrl(ApiServiceModule instance, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.getWithoutVersionUrl(prefManager));
  }
}

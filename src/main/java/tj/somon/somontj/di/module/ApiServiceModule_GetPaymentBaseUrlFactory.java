/*
 * Supplies the payment base URL by passing the PrefManager, resolved on each get(), to
 * ApiServiceModule.getPaymentBaseUrl. It takes the same input as the base-URL factory but calls a
 * separate module method, so the two strings are derived independently; null is rejected by
 * checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ApiServiceModule_GetPaymentBaseUrlFactory implements Provider<String> {
  private final ApiServiceModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ApiServiceModule_GetPaymentBaseUrlFactory(ApiServiceModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public String get() {
    return getPaymentBaseUrl(module, prefManagerProvider.get());
  }

  public static String getPaymentBaseUrl(ApiServiceModule instance, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.getPaymentBaseUrl(prefManager));
  }
}

/*
 * Returns ApiServiceModule.getCurrency unchanged, with no other inputs; checkNotNullFromProvides
 * turns a null currency string into an immediate NullPointerException.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_GetCurrencyFactory implements Provider<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_GetCurrencyFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getCurrency(module);
  }

  public static String getCurrency(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCurrency());
  }
}

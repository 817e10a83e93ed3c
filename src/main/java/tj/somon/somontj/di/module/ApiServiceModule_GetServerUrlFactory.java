/*
 * Returns ApiServiceModule.getServerUrl with no preference input, so unlike the base-URL factories
 * its result does not depend on PrefManager; a null string throws a NullPointerException.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_GetServerUrlFactory implements Provider<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_GetServerUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getServerUrl(module);
  }

  public static String getServerUrl(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getServerUrl());
  }
}

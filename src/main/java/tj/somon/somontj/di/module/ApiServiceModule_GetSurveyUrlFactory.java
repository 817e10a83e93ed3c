/*
 * Returns the survey URL from ApiServiceModule.getSurveyUrl, which takes no arguments;
 * checkNotNullFromProvides throws a NullPointerException if that method yields null.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_GetSurveyUrlFactory implements Provider<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_GetSurveyUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getSurveyUrl(module);
  }

  public static String getSurveyUrl(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSurveyUrl());
  }
}

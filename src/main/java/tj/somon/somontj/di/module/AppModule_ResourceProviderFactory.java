/*
 * Supplies Android Resources to the injection graph. Each get() pulls a Context from the
 * application provider and passes it to the module's resourceProvider method, and a null result is
 * rejected.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ResourceProviderFactory implements Provider<Resources> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ResourceProviderFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // The Context is looked up again on every call, and this factory keeps no Resources between
    // calls.
    return resourceProvider(module, applicationProvider.get());
  }

  public static Resources resourceProvider(AppModule instance, Context application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null Resources.
    return Preconditions.checkNotNullFromProvides(instance.resourceProvider(application));
  }
}

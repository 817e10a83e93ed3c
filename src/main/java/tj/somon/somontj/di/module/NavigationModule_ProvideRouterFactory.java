/*
 * Returns the Cicerone Router by calling provideRouter on the injected NavigationModule, with a
 * null check.
 */
package tj.somon.somontj.di.module;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideRouterFactory implements Provider<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // The only input is the module captured at construction.
    return provideRouter(module);
  }

  public static Router provideRouter(NavigationModule instance) {
    // A null Router from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}

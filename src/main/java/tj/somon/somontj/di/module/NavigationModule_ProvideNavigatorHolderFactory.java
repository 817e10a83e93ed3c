/*
 * Returns the Cicerone NavigatorHolder by calling provideNavigatorHolder on the injected
 * NavigationModule, and a null result is rejected.
 */
package tj.somon.somontj.di.module;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Provider<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // The module instance is the only input, and nothing is cached here.
    return provideNavigatorHolder(module);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance) {
    // checkNotNullFromProvides turns null into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder());
  }
}

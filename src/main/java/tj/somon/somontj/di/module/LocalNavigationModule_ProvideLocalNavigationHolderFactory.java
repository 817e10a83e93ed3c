/*
 * Returns the LocalCiceroneHolder by calling provideLocalNavigationHolder on the injected
 * LocalNavigationModule, with no further dependencies, and rejects a null result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.di.LocalCiceroneHolder;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Provider<LocalCiceroneHolder> {
  private final LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolderFactory(LocalNavigationModule module) {
    this.module = module;
  }

  @Override
  public LocalCiceroneHolder get() {
    // There are no providers to resolve; the module passed at construction is the only input.
    return provideLocalNavigationHolder(module);
  }

  public static LocalCiceroneHolder provideLocalNavigationHolder(LocalNavigationModule instance) {
    // A null holder raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalNavigationHolder());
  }
}

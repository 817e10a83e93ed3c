/*
 * Supplies LoadingErrorStrings by resolving a ResourcesProvider and passing it to the shared
 * KmpCommonModule INSTANCE, which returns the strings object.
 */
package tj.somon.somontj.di.module;

import com.aldenex.ResourcesProvider;
import com.aldenex.compose.LoadingErrorStrings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpCommonModule_ProvideLoadingErrorStringsFactory implements Provider<LoadingErrorStrings> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public KmpCommonModule_ProvideLoadingErrorStringsFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingErrorStrings get() {
    // Each call resolves the ResourcesProvider again; no strings object is cached here.
    return provideLoadingErrorStrings(resourcesProvider.get());
  }

  public static LoadingErrorStrings provideLoadingErrorStrings(ResourcesProvider resourcesProvider) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpCommonModule.INSTANCE.provideLoadingErrorStrings(resourcesProvider));
  }
}

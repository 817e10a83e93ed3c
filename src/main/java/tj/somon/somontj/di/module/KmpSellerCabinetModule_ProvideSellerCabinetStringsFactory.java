/*
 * Supplies SellerCabinetStrings by resolving a ResourcesProvider and passing it to
 * KmpSellerCabinetModule.INSTANCE.provideSellerCabinetStrings, with a null check on the result.
 */
package tj.somon.somontj.di.module;

import com.syverix.sellercabinet.ui.SellerCabinetStrings;
import com.aldenex.ResourcesProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpSellerCabinetModule_ProvideSellerCabinetStringsFactory implements Provider<SellerCabinetStrings> {
  /**
   * This is the same ResourcesProvider type that the loading-error strings factory consumes.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetStringsFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SellerCabinetStrings get() {
    return provideSellerCabinetStrings(resourcesProvider.get());
  }

  public static SellerCabinetStrings provideSellerCabinetStrings(
      ResourcesProvider resourcesProvider) {
    // A null strings object from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetStrings(resourcesProvider));
  }
}

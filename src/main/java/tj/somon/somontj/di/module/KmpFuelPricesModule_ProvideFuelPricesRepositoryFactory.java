/*
 * Derives the FuelPricesRepository from a FuelPricesDataComponent. get() resolves the component
 * and passes it to KmpFuelPricesModule.INSTANCE.provideFuelPricesRepository, and the result must
 * be non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.domain.repository.FuelPricesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpFuelPricesModule_ProvideFuelPricesRepositoryFactory implements Provider<FuelPricesRepository> {
  /**
   * Holds the same component type that the fuel-prices UI component factory consumes.
   */
  private final Provider<FuelPricesDataComponent> dataComponentProvider;

  public KmpFuelPricesModule_ProvideFuelPricesRepositoryFactory(
      Provider<FuelPricesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public FuelPricesRepository get() {
    return provideFuelPricesRepository(dataComponentProvider.get());
  }

  public static FuelPricesRepository provideFuelPricesRepository(
      FuelPricesDataComponent dataComponent) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpFuelPricesModule.INSTANCE.provideFuelPricesRepository(dataComponent));
  }
}

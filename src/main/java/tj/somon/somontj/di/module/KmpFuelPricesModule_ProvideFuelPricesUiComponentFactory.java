/*
 * Derives the FuelPricesUiComponent from a FuelPricesDataComponent. get() resolves the data
 * component and hands it to KmpFuelPricesModule.INSTANCE, which returns the UI component.
 */
package tj.somon.somontj.di.module;

import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory implements Provider<FuelPricesUiComponent> {
  private final Provider<FuelPricesDataComponent> dataComponentProvider;

  public KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory(
      Provider<FuelPricesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public FuelPricesUiComponent get() {
    // Nothing is cached; every call resolves the data component again before asking the module.
    return provideFuelPricesUiComponent(dataComponentProvider.get());
  }

  public static FuelPricesUiComponent provideFuelPricesUiComponent(
      FuelPricesDataComponent dataComponent) {
    // A null UI component from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpFuelPricesModule.INSTANCE.provideFuelPricesUiComponent(dataComponent));
  }
}

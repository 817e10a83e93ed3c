/*
 * Assigns the given FuelPricesUiComponent directly to the fragment's non-private uiComponent
 * field, without checks.
 */
package tj.somon.somontj.ui.fuelmap;

import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;

public final class FuelMapFragment_MembersInjector {

    public static void injectUiComponent(final FuelMapFragment _instance, final FuelPricesUiComponent uiComponent) {
        _instance.uiComponent = uiComponent;
    }
}

package tj.somon.somontj.ui.fuelmap;

/**
 * Entry point that fills the injected members of FuelMapFragment.
 */
public interface FuelMapFragment_GeneratedInjector {

    /**
     * Injects the dependencies into {@link FuelMapFragment}
     */
    void injectFuelMapFragment(final FuelMapFragment fuelMapFragment);
}

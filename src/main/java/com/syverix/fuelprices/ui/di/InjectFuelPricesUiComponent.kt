/*
 * Implements the two view-model properties by calling the inherited provide functions with
 * dataComponent.fuelPricesRepository.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.ui.banner.FuelBannerViewModel
import com.syverix.fuelprices.ui.map.FuelMapViewModel

class InjectFuelPricesUiComponent(
    dataComponent: FuelPricesDataComponent,
) : FuelPricesUiComponent(dataComponent) {

    /**
     * This is a get() body, not an initializer, so every read builds new use cases and a new
     * FuelMapViewModel; hold the reference if one instance is needed.
     */
    override val fuelMapViewModel: FuelMapViewModel
        get() = provideMapViewModel(
            getFuelStationsUseCase = provideGetFuelStationsUseCase(
                repository = dataComponent.fuelPricesRepository
            ),
            getFuelMetaUseCase = provideGetFuelMetaUseCase(repository = dataComponent.fuelPricesRepository)
        )

    override val fuelBannerViewModel: FuelBannerViewModel
        get() = provideBannerViewModel(
            getFuelBannerDataUseCase = provideGetFuelBannerDataUseCase(
                repository = dataComponent.fuelPricesRepository
            )
        )
}

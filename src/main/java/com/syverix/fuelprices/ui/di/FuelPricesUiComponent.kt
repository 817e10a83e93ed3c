/*
 * Builds the fuel-price UI objects. Each provide function wraps its arguments into one use case or
 * view model, taking the repository or use cases as parameters instead of reading them itself.
 * Subclasses implement the two abstract view-model properties by chaining these functions with the
 * repository from dataComponent: use cases first, then the view model. The class holds no state
 * besides dataComponent.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import com.syverix.fuelprices.domain.usecase.GetFuelBannerDataUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelMetaUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelStationsUseCase
import com.syverix.fuelprices.ui.banner.FuelBannerViewModel
import com.syverix.fuelprices.ui.map.FuelMapViewModel

// UI-слой. Предоставляет FuelMapViewModel и FuelBannerViewModel.
// Репозиторий берётся из data-компонента.
abstract class FuelPricesUiComponent(
    val dataComponent: FuelPricesDataComponent,
) {
    fun provideGetFuelBannerDataUseCase(
        repository: FuelPricesRepository
    ): GetFuelBannerDataUseCase {
        return GetFuelBannerDataUseCase(repository)
    }

    fun provideGetFuelStationsUseCase(
        repository: FuelPricesRepository
    ): GetFuelStationsUseCase {
        return GetFuelStationsUseCase(repository)
    }

    fun provideGetFuelMetaUseCase(
        repository: FuelPricesRepository
    ): GetFuelMetaUseCase {
        return GetFuelMetaUseCase(repository)
    }

    fun provideBannerViewModel(
        getFuelBannerDataUseCase: GetFuelBannerDataUseCase
    ): FuelBannerViewModel {
        return FuelBannerViewModel(getFuelBannerDataUseCase)
    }

    /**
     * The map screen needs both the stations use case and the meta use case, passed by name.
     */
    fun provideMapViewModel(
        getFuelStationsUseCase: GetFuelStationsUseCase,
        getFuelMetaUseCase: GetFuelMetaUseCase,
    ): FuelMapViewModel {
        return FuelMapViewModel(
            getFuelStationsUseCase = getFuelStationsUseCase,
            getFuelMetaUseCase = getFuelMetaUseCase
        )
    }

    /**
     * The subclass implements this, so it controls how instances are built and whether they are
     * shared.
     */
    abstract val fuelBannerViewModel: FuelBannerViewModel

    abstract val fuelMapViewModel: FuelMapViewModel
}

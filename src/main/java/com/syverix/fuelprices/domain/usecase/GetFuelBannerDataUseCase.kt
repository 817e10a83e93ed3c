/*
 * Forwards the banner-data request to the repository and hands back its Result unchanged, adding
 * no caching, retry or mapping.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelBannerDataUseCase(private val repository: FuelPricesRepository) {

    suspend operator fun invoke(): Result<FuelBannerData> = repository.getBannerData()
}

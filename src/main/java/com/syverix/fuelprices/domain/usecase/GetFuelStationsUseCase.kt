/*
 * Forwards the station query to the repository; fuelType and district pass through without
 * validation or trimming, and its Result is returned as is.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelStationsUseCase(private val repository: FuelPricesRepository) {

    suspend operator fun invoke(fuelType: String, district: String): Result<List<FuelStation>> =
        repository.getStations(fuelType, district)
}

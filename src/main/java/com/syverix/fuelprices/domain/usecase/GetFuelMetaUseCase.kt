/*
 * Exposes the repository's metadata fetch as a callable use case that returns the repository's
 * Result as is.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelMetaUseCase(private val repository: FuelPricesRepository) {

    suspend operator fun invoke(): Result<FuelMeta> = repository.getMeta()
}

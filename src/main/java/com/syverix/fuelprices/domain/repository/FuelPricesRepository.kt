/*
 * The suspending data source behind the use cases; each method returns its value or its failure
 * wrapped in a Result.
 */
package com.syverix.fuelprices.domain.repository

import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelStation

interface FuelPricesRepository {

    suspend fun getMeta(): Result<FuelMeta>

    suspend fun getBannerData(): Result<FuelBannerData>

    suspend fun getStations(fuelType: String, district: String): Result<List<FuelStation>>
}

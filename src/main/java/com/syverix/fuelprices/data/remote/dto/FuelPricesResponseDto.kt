/*
 * Serializable fuel price response, where missing count or prices fields fall back to zero and an
 * empty list.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FuelPricesResponseDto(
    val count: Int = 0,
    val prices: List<FuelPriceEntryDto> = emptyList(),
)

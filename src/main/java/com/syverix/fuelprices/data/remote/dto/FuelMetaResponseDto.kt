/*
 * Decodes a metadata payload of fuel types and districts, and either list decodes as empty when
 * its field is absent.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FuelMetaResponseDto(
    @SerialName("fuel_types")
    val fuelTypes: List<FuelTypeDto> = emptyList(),
    val districts: List<DistrictDto> = emptyList()
)

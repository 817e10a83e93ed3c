/*
 * Serializable fuel type holding a key and label, each defaulted when absent from decoded input.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FuelTypeDto(
    val key: String = "",
    val label: String = "",
)

/*
 * Pairs a fuel type key with its display label.
 */
package com.syverix.fuelprices.domain.model

data class FuelType(
    val key: String,
    val label: String
)

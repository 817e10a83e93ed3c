package com.syverix.fuelprices.data.network

/**
 * Network-level config: base URL and language.
 */
data class FuelPricesNetworkConfig(
    val baseUrl: String,
    val language: String,
)

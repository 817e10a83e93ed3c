/*
 * One banner row pairing a fuel type key and label with its minimum price, already formatted as
 * text.
 */
package com.syverix.fuelprices.domain.model

data class FuelBannerPriceItem(
    val fuelType: String,
    val label: String,
    val formattedMinPrice: String
)

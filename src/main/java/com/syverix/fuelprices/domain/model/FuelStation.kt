/*
 * One station's price for one fuel type, with its coordinates, company, address, district and
 * display labels; price keeps the numeric value beside the formatted text.
 */
package com.syverix.fuelprices.domain.model

data class FuelStation(
    val id: Int,
    val formattedPrice: String,
    val priceCategory: FuelPriceCategory,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val companyName: String,
    val logoUrl: String?,
    val address: String,
    val district: String,
    val districtLabel: String,
    val fuelType: String,
    val fuelTypeLabel: String,
    val price: Double,
    val scrapedAt: String
)

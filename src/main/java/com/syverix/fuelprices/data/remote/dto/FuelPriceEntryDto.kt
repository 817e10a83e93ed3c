/*
 * Describes one fuel price record decoded with kotlinx.serialization from a remote payload,
 * mapping its snake_case keys onto Kotlin properties through SerialName.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the input decodes as an empty string or 0.0
 * rather than failing.
 */
@Serializable
data class FuelPriceEntryDto(
    @SerialName("fuel_type") val fuelType: String = "",
    @SerialName("fuel_type_label") val fuelTypeLabel: String = "",
    val price: Double = 0.0,
    @SerialName("scraped_at") val scrapedAt: String = "",
    val district: String = "",
    @SerialName("district_label") val districtLabel: String = "",
    private val area: String = "",
    @SerialName("company_name") val companyName: String = "",
    @SerialName("station_name") val stationName: String = "",
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @SerialName("price_category") val priceCategory: String = "",
    @SerialName("logo_url") val logoUrl: String = ""
)

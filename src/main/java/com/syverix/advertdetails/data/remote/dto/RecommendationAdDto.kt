/*
 * Holds one recommended ad decoded from JSON, mapping snake_case keys such as thumb_url onto
 * Kotlin properties.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, with id and imgCount
 * set to 0 and flags to false; the private city is still read from JSON.
 */
@Serializable
data class RecommendationAdDto(
    val id: Int = 0,
    val title: String? = null,
    val price: String? = null,
    @SerialName("price_description") val priceDescription: String? = null,
    @SerialName("thumb_url") val thumbUrl: String? = null,
    @SerialName("img_count") val imgCount: Int = 0,
    @SerialName("in_premium") val inPremium: Boolean = false,
    @SerialName("in_top") val inTop: Boolean = false,
    @SerialName("is_favorite") val isFavorite: Boolean = false,
    @SerialName("view_type") val viewType: String? = null,
    val labels: List<LabelDto>? = null,
    private val city: Int? = null,
    @SerialName("city_name") val cityName: String? = null
)

/*
 * Holds an advert's feature items, decoded as an AdvertBlockDto tagged "advert_features"; each
 * missing field falls back to its default.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_features")
data class AdvertFeaturesBlockDto(
    val items: List<FeatureItemDto> = emptyList(),
    @SerialName("collapsed_limit") val collapsedLimit: Int = Int.MAX_VALUE,
) : AdvertBlockDto()

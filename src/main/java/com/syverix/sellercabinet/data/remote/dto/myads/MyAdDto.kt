/*
 * Holds one ad entry decoded from JSON with kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.promotion.AdPromotionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only imageUrl and promotion default to null when absent; any other missing key fails decoding.
 */
@Serializable
data class MyAdDto(
    val id: Long,
    val title: String,
    val price: String,
    @SerialName("price_raw") val priceRaw: Double,
    val currency: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val status: String,
    @SerialName("meta_line") val metaLine: String,
    val promotion: AdPromotionDto? = null,
    @SerialName("is_selectable") val isSelectable: Boolean,
)

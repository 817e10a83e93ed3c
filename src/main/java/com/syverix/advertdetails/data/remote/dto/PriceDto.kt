/*
 * Models a price payload for kotlinx.serialization; every field takes its default when the key is
 * missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key old_price maps to oldPrice.
 */
@Serializable
data class PriceDto(
    val price: String? = null,
    @SerialName("old_price") val oldPrice: String? = null,
    val extras: List<String> = emptyList()
)

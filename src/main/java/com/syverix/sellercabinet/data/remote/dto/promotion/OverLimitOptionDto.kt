package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Серверная опция действия при превышении лимита.
 */
@Serializable
data class OverLimitOptionDto(
    val id: String,
    val label: String,
    val description: String,
    @SerialName("price_formatted")
    val priceFormatted: String? = null,
)

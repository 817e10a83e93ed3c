/*
 * Holds a price filter's labels and currency display settings as decoded by kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only label has no default and must be present; the snake_case keys such as label_from may be
 * absent, leaving those fields null.
 */
@Serializable
data class PriceFilterDto(
    val label: String,
    @SerialName("label_from") val labelFrom: String? = null,
    @SerialName("label_to") val labelTo: String? = null,
    @SerialName("currency_symbol") val currencySymbol: String? = null,
    @SerialName("currency_position") val currencyPosition: String? = null,
)

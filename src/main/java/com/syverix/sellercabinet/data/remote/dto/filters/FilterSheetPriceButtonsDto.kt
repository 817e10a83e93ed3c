/*
 * Decodes the price filter sheet's apply label from JSON, and decoding fails when button_apply is
 * missing.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterSheetPriceButtonsDto(
    @SerialName("button_apply") val buttonApply: String,
)

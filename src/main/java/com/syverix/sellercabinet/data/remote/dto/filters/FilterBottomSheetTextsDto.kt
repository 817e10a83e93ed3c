/*
 * Deserializes three optional groups of sheet button texts from the JSON keys single_select,
 * multi_select and price.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key yields null instead of a decoding error, because each property defaults to null.
 */
@Serializable
data class FilterBottomSheetTextsDto(
    @SerialName("single_select") val singleSelect: FilterSheetButtonsDto? = null,
    @SerialName("multi_select") val multiSelect: FilterSheetButtonsDto? = null,
    @SerialName("price") val price: FilterSheetPriceButtonsDto? = null,
)

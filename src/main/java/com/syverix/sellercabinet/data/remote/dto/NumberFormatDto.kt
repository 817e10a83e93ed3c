/*
 * Holds number formatting settings decoded from snake_case JSON keys; each field defaults to null,
 * so a payload that lacks any of these keys still decodes without error.
 */
package com.syverix.sellercabinet.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NumberFormatDto(
    @SerialName("thousands_separator") val thousandsSeparator: String? = null,
    @SerialName("decimal_separator") val decimalSeparator: String? = null,
    @SerialName("decimal_places") val decimalPlaces: Int? = null,
    @SerialName("currency_symbol") val currencySymbol: String? = null,
    @SerialName("currency_position") val currencyPosition: String? = null,
)

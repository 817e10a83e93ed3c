/*
 * Currency record decoded by kotlinx.serialization; snake_case keys map to camelCase fields, and a
 * missing exchange_rate becomes null.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyDto(
    val id: Int,
    val code: String,
    val name: String,
    val symbol: String,
    val rate: Int,
    @SerialName("is_default")
    val isDefault: Boolean,
    @SerialName("exchange_rate")
    val exchangeRate: Double? = null
)

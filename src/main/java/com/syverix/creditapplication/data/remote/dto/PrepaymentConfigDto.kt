/*
 * Holds prepayment percentage bounds and a starting percent, decoded by kotlinx.serialization from
 * the snake_case JSON keys below.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrepaymentConfigDto(
    @SerialName("min_percent")     val minPercent: Int,
    @SerialName("max_percent")     val maxPercent: Int,
    @SerialName("default_percent") val defaultPercent: Int,
)

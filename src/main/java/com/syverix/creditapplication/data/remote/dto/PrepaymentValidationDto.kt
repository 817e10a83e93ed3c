/*
 * Decodes a minimum prepayment percent and its error message from the JSON keys min_percent and
 * error_min.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrepaymentValidationDto(
    @SerialName("min_percent") val minPercent: Int,
    @SerialName("error_min")   val errorMin: String,
)

/*
 * Serializable model of a package-apply response, in which snake_case JSON keys map to properties
 * through SerialName.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success is required; every other property defaults to null when its key is absent. Amounts
 * and their formatted strings are separate optional properties, so either can be null without the
 * other.
 */
@Serializable
data class PackageApplyResponseDto(
    val success: Boolean,
    @SerialName("applied_count") val appliedCount: Int? = null,
    @SerialName("package") val packageInfo: PackageApplyResultDto? = null,
    val code: String? = null,
    @SerialName("selected_count") val selectedCount: Int? = null,
    @SerialName("slots_available") val slotsAvailable: Int? = null,
    @SerialName("extra_count") val extraCount: Int? = null,
    @SerialName("extra_cost_formatted") val extraCostFormatted: String? = null,
    val required: Double? = null,
    @SerialName("required_formatted") val requiredFormatted: String? = null,
    val balance: Double? = null,
    @SerialName("balance_formatted") val balanceFormatted: String? = null,
)

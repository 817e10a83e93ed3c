/*
 * Holds one package record read from the remote API, with kotlinx.serialization mapping the
 * snake_case JSON keys onto camelCase properties.
 */
package com.syverix.sellercabinet.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryName and progressPercent default to null, so the JSON may leave them out; decoding fails
 * if any other key is missing.
 */
@Serializable
data class VasPackageDto(
    val id: Long,
    val name: String,
    @SerialName("service_type") val serviceType: String,
    @SerialName("service_label") val serviceLabel: String,
    @SerialName("category_name") val categoryName: String? = null,
    val period: String,
    @SerialName("slots_total") val slotsTotal: Int,
    @SerialName("slots_used") val slotsUsed: Int,
    @SerialName("slots_label") val slotsLabel: String,
    @SerialName("progress_percent") val progressPercent: Int? = null,
)

/*
 * Holds one promotion package's apply details decoded from JSON; slot counts, labels and the
 * progress percent arrive as sent, with nothing computed here.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing; SerialName maps the
 * snake_case keys onto these properties.
 */
@Serializable
data class PackageApplyInfoDto(
    val id: Long,
    val name: String,
    @SerialName("service_type") val serviceType: String,
    @SerialName("service_label") val serviceLabel: String,
    val period: String,
    @SerialName("slots_total") val slotsTotal: Int,
    @SerialName("slots_used") val slotsUsed: Int,
    @SerialName("slots_available") val slotsAvailable: Int,
    @SerialName("slots_label") val slotsLabel: String,
    @SerialName("progress_percent") val progressPercent: Int,
)

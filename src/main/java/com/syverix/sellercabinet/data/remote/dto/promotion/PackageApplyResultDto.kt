/*
 * Holds the used, total and remaining slot counts, decoded from snake_case JSON keys; all three
 * are required.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageApplyResultDto(
    @SerialName("slots_used") val slotsUsed: Int,
    @SerialName("slots_total") val slotsTotal: Int,
    @SerialName("slots_remaining") val slotsRemaining: Int,
)

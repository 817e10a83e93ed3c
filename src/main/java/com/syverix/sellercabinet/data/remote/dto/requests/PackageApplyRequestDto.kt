/*
 * Carries a list of ad IDs, serialized to JSON under the key ad_ids.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes ad IDs under ad_ids and an optional over_limit_action string, which is null when the
 * caller leaves it out.
 */
@Serializable
data class PackageApplyRequestDto(
    @SerialName("ad_ids") val adIds: List<Long>,
    @SerialName("over_limit_action") val overLimitAction: String? = null,
)

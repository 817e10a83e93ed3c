/*
 * Decodes the over-limit options from JSON; an absent over_limit_options key gives an empty list
 * rather than null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageAdsConfigDto(
    @SerialName("over_limit_options")
    val overLimitOptions: List<OverLimitOptionDto> = emptyList(),
)

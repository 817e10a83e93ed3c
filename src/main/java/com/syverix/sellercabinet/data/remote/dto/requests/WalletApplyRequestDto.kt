/*
 * Request body for applying a wallet-paid service to several ads for a set number of days,
 * serialized with snake_case keys.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletApplyRequestDto(
    @SerialName("service_type")
    val serviceType: String,
    @SerialName("ad_ids")
    val adIds: List<Long>,
    @SerialName("period_days")
    val periodDays: Int,
)

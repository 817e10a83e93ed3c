package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under ad_ids; an empty or duplicate list passes through unchecked.
 */
@Serializable
data class BulkActionRequestDto(
    @SerialName("ad_ids") val adIds: List<Long>,
)

/*
 * Decodes the undo timeout as a whole number of seconds from the JSON key undo_timeout_seconds.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyAdsConfigDto(
    @SerialName("undo_timeout_seconds") val undoTimeoutSeconds: Int,
)

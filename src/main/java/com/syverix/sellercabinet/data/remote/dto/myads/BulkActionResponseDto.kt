/*
 * Decodes a bulk action reply; a missing affected_count becomes zero and a missing undo_token
 * becomes null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkActionResponseDto(
    val success: Boolean,
    @SerialName("affected_count") val affectedCount: Int = 0,
    @SerialName("undo_token") val undoToken: String? = null
)

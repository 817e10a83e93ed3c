package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps one token string, serialized to JSON under the key undo_token.
 */
@Serializable
data class UndoRequestDto(
    @SerialName("undo_token") val undoToken: String,
)

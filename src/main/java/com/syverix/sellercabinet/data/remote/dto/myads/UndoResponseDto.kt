/*
 * Decodes an undo result; restoredCount stays null when restored_count is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UndoResponseDto(
    val success: Boolean,
    @SerialName("restored_count") val restoredCount: Int? = null,
)

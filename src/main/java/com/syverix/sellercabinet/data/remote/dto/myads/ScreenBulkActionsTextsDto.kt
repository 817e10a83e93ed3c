/*
 * Carries the selected-count text and the hide and delete button labels, mapped from snake_case
 * JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so decoding still succeeds when any of these keys is absent.
 */
@Serializable
data class ScreenBulkActionsTextsDto(
    @SerialName("selected_count") val selectedCount: String? = null,
    @SerialName("button_hide") val buttonHide: String? = null,
    @SerialName("button_delete") val buttonDelete: String? = null,
)

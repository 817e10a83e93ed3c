/*
 * Holds the title, subtitle, row labels, remaining value and two button labels that
 * kotlinx.serialization decodes from snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except subtitle is required, so a payload missing any other key fails to decode,
 * while a missing subtitle takes its default.
 */
@Serializable
data class SheetConfirmApplyTextsDto(
    val title: String,
    val subtitle: String = "",
    @SerialName("row_package") val rowPackage: String,
    @SerialName("row_duration") val rowDuration: String,
    @SerialName("row_remaining") val rowRemaining: String,
    @SerialName("remaining_value") val remainingValue: String,
    @SerialName("button_apply") val buttonApply: String,
    @SerialName("button_cancel") val buttonCancel: String,
)

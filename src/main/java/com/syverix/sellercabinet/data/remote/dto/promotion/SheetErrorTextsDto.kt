/*
 * Carries the title, message and retry and cancel labels for an error display, decoded with
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields have defaults, so an empty JSON object still decodes and any omitted key falls
 * back to the built-in English text.
 */
@Serializable
data class SheetErrorTextsDto(
    val title: String = "Action failed",
    val message: String = "A server error occurred. Your funds and packages were not affected.",
    @SerialName("button_retry") val buttonRetry: String = "Try again",
    @SerialName("button_cancel") val buttonCancel: String = "Cancel",
)

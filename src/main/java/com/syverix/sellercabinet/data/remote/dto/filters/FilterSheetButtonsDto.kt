/*
 * Decodes filter sheet button labels from JSON: button_reset must be present, while a missing
 * button_apply becomes null.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterSheetButtonsDto(
    @SerialName("button_apply") val buttonApply: String? = null,
    @SerialName("button_reset") val buttonReset: String,
)

/*
 * Decodes three optional strings with kotlinx.serialization; snake_case JSON keys map onto the
 * button fields, and a missing key leaves its field null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScreenMoreFiltersTextsDto(
    val title: String? = null,
    @SerialName("button_apply") val buttonApply: String? = null,
    @SerialName("button_reset") val buttonReset: String? = null
)

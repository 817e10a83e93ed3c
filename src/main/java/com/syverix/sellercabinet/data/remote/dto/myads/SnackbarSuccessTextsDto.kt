/*
 * Carries optional snackbar message texts decoded from snake_case JSON keys with
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response that omits any of these keys still decodes.
 */
@Serializable
data class SnackbarSuccessTextsDto(
    @SerialName("hide_single") val hideSingle: String? = null,
    @SerialName("hide_plural") val hidePlural: String? = null,
    @SerialName("delete_single") val deleteSingle: String? = null,
    @SerialName("delete_plural") val deletePlural: String? = null,
    @SerialName("promotion_applied") val promotionApplied: String? = null,
    @SerialName("button_undo") val buttonUndo: String? = null
)

/*
 * Holds delete-dialog texts decoded from JSON; every field is optional and null when absent, and
 * title and subtitle each come in separate singular and plural forms.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DialogDeleteTextsDto(
    val icon: String? = null,
    val title: String? = null,
    @SerialName("title_plural") val titlePlural: String? = null,
    val subtitle: String? = null,
    @SerialName("subtitle_plural") val subtitlePlural: String? = null,
    @SerialName("button_cancel") val buttonCancel: String? = null,
    @SerialName("button_delete") val buttonDelete: String? = null
)

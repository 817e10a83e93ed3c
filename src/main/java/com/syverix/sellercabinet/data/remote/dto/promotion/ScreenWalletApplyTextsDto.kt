package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO текстов экрана применения кошелька.
 */
@Serializable
data class ScreenWalletApplyTextsDto(
    val title: String? = null,
    val subtitle: String? = null,
    @SerialName("checkbox_select_all") val checkboxSelectAll: String? = null,
    @SerialName("button_apply") val buttonApply: String? = null,
    @SerialName("button_apply_disabled") val buttonApplyDisabled: String? = null,
    @SerialName("empty_title") val emptyTitle: String? = null,
    @SerialName("empty_subtitle") val emptySubtitle: String? = null,
)

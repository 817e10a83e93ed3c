/*
 * Decodes six optional screen texts with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase fields, while title keeps its own name.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that lacks any of these keys still decodes, and that
 * field stays null.
 */
@Serializable
data class ScreenMyAdsTextsDto(
    val title: String? = null,
    @SerialName("button_promotion") val buttonPromotion: String? = null,
    @SerialName("checkbox_select_all") val checkboxSelectAll: String? = null,
    @SerialName("sort_label") val sortLabel: String? = null,
    @SerialName("empty_title") val emptyTitle: String? = null,
    @SerialName("empty_subtitle") val emptySubtitle: String? = null
)

package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тексты экрана подачи товаров на выбранный пакет.
 */
@Serializable
data class ScreenPackageApplyTextsDto(
    val title: String,
    @SerialName("slots_label") val slotsLabel: String,
    @SerialName("info_banner") val infoBanner: String,
    @SerialName("checkbox_select_all") val checkboxSelectAll: String,
    @SerialName("sort_label") val sortLabel: String,
    @SerialName("button_apply") val buttonApply: String,
    @SerialName("button_apply_disabled") val buttonApplyDisabled: String,
    @SerialName("empty_title") val emptyTitle: String = "",
    @SerialName("empty_subtitle") val emptySubtitle: String = "",
)

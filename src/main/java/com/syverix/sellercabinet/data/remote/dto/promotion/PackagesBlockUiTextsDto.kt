package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Локализованные лейблы блока `packages`. Все поля необязательны.
 */
@Serializable
data class PackagesBlockUiTextsDto(
    @SerialName("section_title") val sectionTitle: String? = null,
    @SerialName("section_subtitle") val sectionSubtitle: String? = null,
    @SerialName("slots_label") val slotsLabel: String? = null,
    /** Тексты ошибочного шита. */
    @SerialName("sheet_error") val sheetError: SheetErrorTextsDto? = null,
)

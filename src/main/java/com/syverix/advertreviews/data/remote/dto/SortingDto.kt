/*
 * Serializable sorting payload: a current value, option entries and two snake_case-named sheet
 * title strings.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing JSON keys decode as empty strings or an empty list.
 */
@Serializable
data class SortingDto(
    val current: String = "",
    val options: List<SortingOptionDto> = emptyList(),
    @SerialName("sheet_title") val sheetTitle: String = "",
    @SerialName("apply_button_title") val applyButtonTitle: String = "",
)

package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

/**
 * Domain model: Текста кнопок для FiltersBottomSheet.
 */
@Serializable
    data class FilterBottomSheetTexts(val singleSelect: FilterSheetButtons, val multiSelect: FilterSheetButtons,
                                      val priceApply: String = "")

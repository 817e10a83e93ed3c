package com.syverix.sellercabinet.domain.model.filters

import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.ScreenMoreFiltersTexts
import kotlinx.serialization.Serializable

/* ───────────────────────────  MoreFiltersParams  ─────────────────────────── */
@Serializable
data class MoreFiltersParams(
    /* фильтры для «More filters» */
    val filters: Filters,

    /* ранее выбранные фильтры */
    val activeFilters: MyAdsFilters,

    /* тексты Bottom-Sheet */
    val bottomSheetTexts: FilterBottomSheetTexts,

    /* тексты экрана «More filters» */
    val screenTexts: ScreenMoreFiltersTexts? = null
)

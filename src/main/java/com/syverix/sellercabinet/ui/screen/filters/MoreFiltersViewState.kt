package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

/**
 * UI состояние экрана расширенных фильтров
 */
data class MoreFiltersViewState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = false,

    // Текущие значения фильтров
    val currentFilters: MyAdsFilters = MyAdsFilters(),

    // Существующие значения (keyword, regions, phone, price_from, price_to)
    val keyword: String? = null,
    val selectedLocations: List<FilterOption> = emptyList(),
    val selectedPhone: String? = null,
    val priceFrom: String? = null,
    val priceTo: String? = null,

    // Данные для выбора
    val availableLocations: List<FilterOption> = emptyList(),
    val availablePhones: List<FilterOption> = emptyList(),

    // Символ валюты для отображения цены
    val currencySymbol: String = "",

    // Локализованные тексты
    val texts: FilterMoreTexts = FilterMoreTexts(),
    val bottomSheetTexts: FilterBottomSheetTexts? = null
)

package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.filters.FilterOption

/**
 * What MoreFiltersScreen draws: the edited values and the options to show their labels.
 */
data class MoreFiltersState(
    val keyword: String? = null,
    val selectedLocations: List<FilterOption> = emptyList(),
    val selectedPhone: String? = null,
    val priceFrom: String? = null,
    val priceTo: String? = null,
    val availableLocations: List<FilterOption> = emptyList(),
    val availablePhones: List<FilterOption> = emptyList(),
)

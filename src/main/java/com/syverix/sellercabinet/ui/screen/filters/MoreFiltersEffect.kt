package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

/**
 * Navigation requests of the more-filters screen. The picker effects carry what the sheets show;
 * the sheets write their results back under the keys the page observes.
 */
sealed class MoreFiltersEffect {
    data object NavigateBack : MoreFiltersEffect()

    /** The filters are already saved in the repository; my ads reloads with them. */
    data class ApplyFilters(val filters: MyAdsFilters) : MoreFiltersEffect()

    data class ShowLocationPicker(
        val locations: List<FilterOption>,
        val selectedLocations: List<String>,
        val title: String,
        val applyText: String,
        val resetText: String,
    ) : MoreFiltersEffect()

    /** Phones travel as labels; the view model maps the chosen label back to its key. */
    data class ShowPhonePicker(
        val phones: List<String>,
        val selectedPhone: String?,
        val title: String,
        val resetText: String,
    ) : MoreFiltersEffect()

    data class ShowPriceRange(
        val priceFrom: String?,
        val priceTo: String?,
        val title: String,
        val currencySymbol: String,
        val fromPlaceholder: String,
        val toPlaceholder: String,
        val resetText: String,
        val applyText: String,
    ) : MoreFiltersEffect()
}

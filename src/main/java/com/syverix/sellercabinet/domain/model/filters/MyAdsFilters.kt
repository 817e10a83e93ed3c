/*
 * Holds a seller's ad filter choices as a serializable value and derives their option keys on
 * demand; null or empty fields mean that filter is unset.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class MyAdsFilters(
    val status: FilterOption? = null,
    val promotions: List<FilterOption> = emptyList(),
    val categories: List<FilterOption> = emptyList(),
    val sort: SortOption? = null,
    val keyword: String? = null,
    val locations: List<FilterOption> = emptyList(),
    val phone: String? = null,
    val priceMin: Double? = null,
    val priceMax: Double? = null
) {
    /**
     * These getters have no backing field, so serialization skips them and they are recomputed
     * from the current options on each read; a null option yields a null key.
     */
    val statusKey: String? get() = status?.key
    val promotionKeys: List<String> get() = promotions.map { it.key }
    val categoryKeys: List<String> get() = categories.map { it.key }
    val locationKeys: List<String> get() = locations.map { it.key }
    val sortKey: String? get() = sort?.key
}

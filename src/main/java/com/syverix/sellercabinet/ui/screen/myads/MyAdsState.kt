/*
 * Holds the immutable UI state for the seller's ad list screen. It covers loading and error flags,
 * loaded ads with a pagination cursor, the user's active filters, server-provided filter and sort
 * config, bulk selection, and undo snackbar data. Derived getters turn these fields into what the
 * screen shows, such as empty versus error conditions, the current sort option, and filter chip
 * labels that fall back to config labels.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd

data class MyAdsState(
    // Loading states
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    private val error: String? = null,
    val loadingErrorTitle: String = "",
    val loadingErrorDescription: String = "",
    val loadingErrorRetryButton: String = "",
    // Data
    private val totalCount: Int = 0,
    val ads: List<MyAd> = emptyList(),
    val next: String? = null,              // pagination cursor; null = no more pages
    val packageSection: PackageSection? = null,
    // Active filters
    val activeFilters: MyAdsFilters = MyAdsFilters(),
    // Config
    val config: MyAdsConfig? = null,
    val uiTexts: UiTexts? = null,
    val filters: Filters? = null,
    val sorting: Sorting? = null,
    // Selection
    val selectedAdIds: Set<Long> = emptySet(),
    val isAllSelected: Boolean = false,
    // Snackbars / undo
    val snackbarMessage: String? = null,
    val undoToken: String? = null,
    val undoTimeoutSeconds: Int = 5,
) {
    val hasMore: Boolean get() = next != null
    val selectedCount: Int get() = selectedAdIds.size
    val hasSelection: Boolean get() = selectedAdIds.isNotEmpty()

    /**
     * An error screen appears only when nothing is loaded, so a failure while ads are already
     * listed leaves the list visible.
     */
    val hasLoadError: Boolean get() = !isLoading && error != null && ads.isEmpty()

    /**
     * This excludes the error case, so it and hasLoadError are never both true, and both stay
     * false while isLoading is set.
     */
    val isEmpty: Boolean get() = !isLoading && ads.isEmpty() && error == null

    // Sort helpers
    val sortOptions: List<SortOption> get() = sorting?.options ?: emptyList()

    /**
     * Precedence is the user's explicit choice, then the option whose key matches the config's
     * current key, then the option marked default. The result is null if sorting is absent or
     * nothing matches.
     */
    val currentSortOption: SortOption?
        get() = activeFilters.sort
            ?: sortOptions.firstOrNull { it.key == sorting?.current }
            ?: sortOptions.firstOrNull { it.isDefault }

    /**
     * Each option list is empty until filter config has loaded.
     */
    val statusOptions: List<FilterOption> get() = filters?.status?.options ?: emptyList()
    val promotionOptions: List<FilterOption> get() = filters?.promotion?.options ?: emptyList()
    val categoryOptions: List<FilterOption> get() = filters?.category?.options ?: emptyList()
    val locationOptions: List<FilterOption> get() = filters?.location?.options ?: emptyList()

    // Filter labels
    val statusFilterLabel: String get() = filters?.status?.label ?: ""
    val promotionFilterLabel: String get() = filters?.promotion?.label ?: ""
    val categoryFilterLabel: String get() = filters?.category?.label ?: ""

    // For top filter chips
    val currentStatusLabel: String
        get() = activeFilters.status?.label ?: statusFilterLabel

    /**
     * Promotions labelled "Top" and "VIP" give "Top, VIP". No selection, or labels joining to an
     * empty string, falls back to the config label.
     */
    val currentPromotionLabel: String
        get() = activeFilters.promotions.takeIf { it.isNotEmpty() }
            ?.joinToString(", ") { it.label }
            ?.ifEmpty { null } ?: promotionFilterLabel

    /**
     * Categories use the same join-and-fallback rule as promotions.
     */
    val currentCategoryLabel: String
        get() = activeFilters.categories.takeIf { it.isNotEmpty() }
            ?.joinToString(", ") { it.label }
            ?.ifEmpty { null } ?: categoryFilterLabel
}

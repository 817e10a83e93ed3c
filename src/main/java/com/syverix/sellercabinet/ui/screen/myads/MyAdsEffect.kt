/*
 * Defines the one-off effects for the My Ads screen as a sealed hierarchy with two sealed
 * branches, External and Internal. A consumer can match on either branch by itself. Each Internal
 * effect carries the titles, labels and options its sheet or dialog needs.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption

sealed class MyAdsEffect {

    /**
     * Both branches are sealed, so a when over one of them can be exhaustive without an else.
     * Adding a subclass makes every such when fail to compile until it handles the new case.
     */
    sealed class External : MyAdsEffect() {
        data class NavigateToAdDetails(val adId: Long) : External()
        data object NavigateBack : External()
    }

    sealed class Internal : MyAdsEffect() {
        data class ShowDeleteConfirmation(val count: Int, val texts: DialogDeleteTexts) : Internal()
        /**
         * The nullable selectedSortKey allows one selected key or none. The promotion and category
         * sheets instead take lists, so several keys can be selected there.
         */
        data class ShowSortSheet(
            val sortOptions: List<SortOption>,
            val selectedSortKey: String?,
            val title: String
        ) : Internal()
        data class ShowPromotionSheet(
            val promotions: List<FilterOption>,
            val selectedPromotionKeys: List<String>,
            val title: String,
            val buttons: FilterSheetButtons?
        ) : Internal()
        data class ShowCategorySheet(
            val categories: List<FilterOption>,
            val selectedCategoryKeys: List<String>,
            val title: String,
            val buttons: FilterSheetButtons?
        ) : Internal()
        /**
         * Selects a single nullable key, like the sort sheet, and takes a plain reset label
         * instead of FilterSheetButtons.
         */
        data class ShowStatusSheet(
            val statuses: List<FilterOption>,
            val selectedStatusKey: String?,
            val title: String,
            val btnReset: String
        ) : Internal()
        data class NavigateToPackageApply(
            val packageId: Long,
            val successMessageTemplate: String
        ) : Internal()
        data class NavigateToMoreFilters(val paramsJson: String) : Internal()
        data object NavigateToPromotion : Internal()

        /**
         * optionsJson and errorTextsJson are raw JSON strings, and whoever receives this effect
         * must parse them.
         */
        data class ShowPackageLimitExceeded(
            val title: String,
            val subtitle: String,
            val adIds: List<Long>,
            val packageId: Long,
            val optionsJson: String,
            val availableSlots: Int,
            val errorTextsJson: String
        ) : Internal()
        data class NavigateToWalletApply(
            val serviceType: String
        ) : Internal()
    }
}

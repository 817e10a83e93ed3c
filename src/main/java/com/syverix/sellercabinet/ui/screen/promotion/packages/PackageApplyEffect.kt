package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.syverix.sellercabinet.domain.model.filters.SortOption

/**
 * Sealed so a when over effects stays exhaustive, and adding a subtype breaks every handler until
 * it is covered. Sheet effects carry their display text as plain strings. In
 * ShowApplyPackageSheet, count travels separately from adIds, and nothing here checks that the two
 * agree.
 */
sealed interface PackageApplyEffect {

    /**
     * Event to navigate to a specific ad's details screen.
     *
     * @param adId The unique identifier of the advertisement to navigate to.
     */
    data class NavigateToAdDetails(
        val adId: ProductId
    ) : PackageApplyEffect

    /**
     * Event to display the bottom sheet for applying the selected promotion package to selected adverts.
     */
    data class ShowApplyPackageSheet(
        val packageId: PackageId,
        val adIds: List<ProductId>,
        val count: Int,
        val packageName: String,
        val duration: String,
        val remainingSlots: String,
        val textsJson: String,
    ) : PackageApplyEffect

    /**
     * Event to display the sorting options bottom sheet.
     */
    data class ShowSortSheet(
        val sortOptions: List<SortOption>,
        val selectedSortKey: String?,
        val title: String
    ) : PackageApplyEffect

    /**
     * Event to navigate back.
     */
    data object NavigateBack : PackageApplyEffect

    /**
     * Event to display the options offered when the selected adverts exceed the available package slots.
     */
    data class ShowLimitExceeded(
        val title: String,
        val subtitle: String,
        val options: List<LimitOption>,
        val packageId: PackageId,
        val adIds: List<ProductId>,
        val availableSlots: Int,
        val errorTexts: LimitExceededErrorTexts,
    ) : PackageApplyEffect
}

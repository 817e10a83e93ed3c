package com.syverix.sellercabinet.ui.screen.myads

/**
 * Everything the my-ads screen and its sheets send to MyAdsViewModel.onEvent. Sealed, so the
 * view model's when must handle every case.
 */
sealed class MyAdsEvent {
    // Loading
    data object LoadMyAds : MyAdsEvent()
    data object LoadMore : MyAdsEvent()
    data class OnAdChanged(val adId: Long) : MyAdsEvent()

    // Selection
    data class SelectAd(val adId: Long) : MyAdsEvent()
    data object SelectAll : MyAdsEvent()
    data object DeselectAll : MyAdsEvent()

    // Filters and sort; a null key clears that filter
    data class FilterByStatus(val statusKey: String?) : MyAdsEvent()
    data class FilterByPromotions(val promotionKeys: List<String>) : MyAdsEvent()
    data class FilterByCategories(val categoryKeys: List<String>) : MyAdsEvent()
    data class SetSort(val sortKey: String?) : MyAdsEvent()
    data class ApplyAdvancedFilters(
        val keyword: String?,
        val locationKeys: List<String>,
        val phone: String?,
        val priceMin: Double?,
        val priceMax: Double?,
    ) : MyAdsEvent()
    data object ApplyMoreFiltersFromRepository : MyAdsEvent()

    // Sheets
    data object ShowStatusSheet : MyAdsEvent()
    data object ShowPromotionSheet : MyAdsEvent()
    data object ShowCategorySheet : MyAdsEvent()
    data object ShowSortSheet : MyAdsEvent()

    // Bulk actions with undo
    data object HideSelectedAds : MyAdsEvent()
    data object ShowDeleteConfirmation : MyAdsEvent()
    data object ConfirmDeleteAds : MyAdsEvent()
    data object UndoAction : MyAdsEvent()

    // Snackbar
    data object DismissSnackbar : MyAdsEvent()
    data class ShowSnackbar(val message: String) : MyAdsEvent()
    data class OnPackageApplySuccess(val message: String) : MyAdsEvent()

    // Navigation
    data object NavigateBack : MyAdsEvent()
    data class NavigateToAdDetails(val adId: Long) : MyAdsEvent()
    data object NavigateToPromotion : MyAdsEvent()
    data object NavigateToMoreFilters : MyAdsEvent()
    data class NavigateToPackageApply(val vasPackageId: Long) : MyAdsEvent()
}

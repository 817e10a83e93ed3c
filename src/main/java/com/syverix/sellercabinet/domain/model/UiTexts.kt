/*
 * Groups the screen, dialog and snackbar text sets in one object; more-filters, filter sheet and
 * number format may be null.
 */
package com.syverix.sellercabinet.domain.model

data class UiTexts(
    val screenMyAds: ScreenMyAdsTexts,
    val screenBulkActions: ScreenBulkActionsTexts,
    val screenMoreFilters: ScreenMoreFiltersTexts?,
    val dialogDelete: DialogDeleteTexts,
    val snackbarSuccess: SnackbarSuccessTexts,
    val filterBottomSheet: FilterBottomSheetTexts?,
    val numberFormat: NumberFormat?
)

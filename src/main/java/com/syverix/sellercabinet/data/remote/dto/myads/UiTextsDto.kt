/*
 * Holds the server-supplied text bundles for the ad list screens, dialogs, filters and number
 * formatting, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterBottomSheetTextsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every block defaults to null, so a payload missing any key still decodes, and callers must
 * handle each absent block themselves.
 */
@Serializable
data class UiTextsDto(
    @SerialName("screen_my_ads") val screenMyAds: ScreenMyAdsTextsDto? = null,
    @SerialName("screen_bulk_actions") val screenBulkActions: ScreenBulkActionsTextsDto? = null,
    @SerialName("dialog_delete") val dialogDelete: DialogDeleteTextsDto? = null,
    @SerialName("snackbar_success") val snackbarSuccess: SnackbarSuccessTextsDto? = null,
    @SerialName("screen_more_filters") val screenMoreFilters: ScreenMoreFiltersTextsDto? = null,
    @SerialName("filter_bottom_sheet") val filterBottomSheet: FilterBottomSheetTextsDto? = null,
    @SerialName("number_format") val numberFormat: NumberFormatDto? = null,
)

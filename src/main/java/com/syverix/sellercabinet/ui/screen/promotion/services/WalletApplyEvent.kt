/*
 * Lists the user actions sent in for handling; the cases with a payload carry only an ad id or a
 * sort key, and the others take no input.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

sealed interface WalletApplyEvent {
    data object LoadWalletAds : WalletApplyEvent
    data class ToggleAdSelection(val adId: Long) : WalletApplyEvent
    data object ToggleSelectAll : WalletApplyEvent
    data object ShowSortSheet : WalletApplyEvent
    data class SetSort(val sortKey: String) : WalletApplyEvent
    data class NavigateToAdDetails(val adId: Long) : WalletApplyEvent
    data object ProceedToPricing : WalletApplyEvent
    data object NavigateBack : WalletApplyEvent
}

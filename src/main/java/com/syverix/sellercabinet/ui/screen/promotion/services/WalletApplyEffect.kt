/*
 * Defines the one-shot effects this screen's logic can emit for its host to act on: opening ad
 * details, moving to pricing with the chosen ads, showing a sort sheet, showing a success message,
 * or going back.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.filters.SortOption

sealed interface WalletApplyEffect {
    data class NavigateToAdDetails(val adId: Long) : WalletApplyEffect
    /**
     * Carries the balance both as a number and as preformatted text, so the receiver can use
     * either without converting.
     */
    data class NavigateToPricing(
        val serviceType: String,
        val serviceName: String,
        val selectedAdIds: List<Long>,
        val walletBalance: Double,
        val walletBalanceFormatted: String,
    ) : WalletApplyEffect
    data class ShowSortSheet(
        val sortOptions: List<SortOption>,
        val selectedSortKey: String?,
        val title: String,
    ) : WalletApplyEffect
    /**
     * Not a data class, so two instances with the same message are never equal.
     */
    class ShowSuccess(val message: String) : WalletApplyEffect
    data object NavigateBack : WalletApplyEffect
}

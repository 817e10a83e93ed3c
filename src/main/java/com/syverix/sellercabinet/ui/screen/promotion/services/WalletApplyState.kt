/*
 * Immutable snapshot of the wallet-apply screen: the chosen service, the wallet, a paged ad list,
 * the selected ad ids, the sort choice and the screen texts. Getters derive display values from
 * these fields. Title and button texts pass through resolvePlaceholders, so a template can name
 * the service in any of three spellings.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class WalletApplyState(
    val serviceType: String = "",
    val service: WalletService? = null,
    val wallet: Wallet? = null,
    val ads: List<MyAd> = emptyList(),
    val selectedAdIds: Set<Long> = emptySet(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val nextPage: Int? = null,
    val sortOptions: List<SortOption> = emptyList(),
    val currentSortKey: String? = null,
    val uiTexts: ScreenWalletApplyTexts? = null,
    val error: String? = null
) {
    val serviceName: String get() = service?.name ?: ""
    val walletBalanceFormatted: String get() = wallet?.balanceFormatted ?: ""

    /**
     * Compares counts only, so it relies on selectedAdIds holding only ids of loaded ads; an empty
     * list is never all selected.
     */
    val isAllSelected: Boolean get() = ads.isNotEmpty() && selectedAdIds.size == ads.size
    val selectedCount: Int get() = selectedAdIds.size
    val canApply: Boolean get() = selectedAdIds.isNotEmpty()
    val isEmpty: Boolean get() = !isLoading && ads.isEmpty()

    val currentSortOption: SortOption?
        get() = sortOptions.find { it.key == currentSortKey } ?: sortOptions.find { it.isDefault }
    val sortLabel: String get() = currentSortOption?.label ?: ""

    val resolvedTitle: String get() = uiTexts?.title?.resolvePlaceholders() ?: ""

    val buttonText: String
        get() {
            return if (canApply) {
                // With service "Boost", three ads selected and template "Apply {service} to {n}",
                // this gives "Apply Boost to 3".
                uiTexts?.buttonApply?.resolvePlaceholders()?.replace("{n}", selectedCount.toString())
            } else {
                uiTexts?.buttonApplyDisabled?.resolvePlaceholders()
            } ?: ""
        }

    /**
     * A null service turns every placeholder into an empty string.
     */
    private fun String.resolvePlaceholders(): String {
        return this
            .replace("{service_name}", serviceName)
            .replace("{service_label}", serviceName)
            .replace("{service}", serviceName)
    }
}

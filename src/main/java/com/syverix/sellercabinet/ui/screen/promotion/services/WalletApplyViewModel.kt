package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletApplyViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: WalletApplyStateManager,
    override val navManager: WalletApplyNavigationManager,
    private val serviceType: String
) : ViewModel(), WithUIStateManger<WalletApplyState>, WithNavigationManager<WalletApplyEffect> {

    private val logger = Logger.withTag("WalletApplyViewModel")

    init {
        // serviceType is put into state before the first load starts.
        push(
            getUiState().copy(serviceType = serviceType)
        )
        onEvent(WalletApplyEvent.LoadWalletAds)
    }

    fun onEvent(event: WalletApplyEvent) {
        when (event) {
            is WalletApplyEvent.LoadWalletAds -> loadWalletAds()
            is WalletApplyEvent.ToggleAdSelection -> toggleAdSelection(event.adId)
            is WalletApplyEvent.ToggleSelectAll -> toggleSelectAll()
            is WalletApplyEvent.ShowSortSheet -> showSortSheet()
            is WalletApplyEvent.SetSort -> setSort(event.sortKey)
            is WalletApplyEvent.ProceedToPricing -> proceedToPricing()
            is WalletApplyEvent.NavigateBack -> navigate(WalletApplyEffect.NavigateBack)
            is WalletApplyEvent.NavigateToAdDetails -> navigate(WalletApplyEffect.NavigateToAdDetails(event.adId))
        }
    }

    private fun loadWalletAds(resetPagination: Boolean = true) {
        logger.d("loadWalletAds called, serviceType=$serviceType, reset=$resetPagination")
        viewModelScope.launch(Dispatchers.Default) {
            // isLoading marks a full reload and isLoadingMore marks an append, so only one is true
            // at a time.
            push(
                getUiState().copy(
                    isLoading = resetPagination,
                    isLoadingMore = !resetPagination
                )
            )
            // Reset always starts at page 1; appending uses nextPage, or page 1 if no next page is
            // set. Example: after page 2 returns hasMore, nextPage becomes 3.
            val page = if (resetPagination) 1 else getUiState().nextPage ?: 1
            // Page size is left at the repository default.
            repository.getWalletAds(serviceType, page, sortKey = getUiState().currentSortKey)
                .onSuccess { result ->
                    val combinedAds = if (resetPagination) result.ads else getUiState().ads + result.ads
                    // A reset replaces the ads and clears the selection; an append keeps both. The
                    // server's sorting.current overwrites the sort key that was requested.
                    push(
                        getUiState().copy(
                            isLoading = false,
                            isLoadingMore = false,
                            service = result.service,
                            wallet = result.wallet,
                            ads = combinedAds,
                            selectedAdIds = if (resetPagination) emptySet() else getUiState().selectedAdIds,
                            hasMore = result.hasMore,
                            nextPage = if (result.hasMore) page + 1 else null,
                            sortOptions = result.sorting.options,
                            currentSortKey = result.sorting.current,
                            uiTexts = result.uiTexts
                        )
                    )
                    logger.d("loaded ${result.ads.size} ads, total in state: ${getUiState().ads.size}")
                }
                .onFailure { e ->
                    logger.e("loadWalletAds failed: ${e.message}", throwable = e)
                    // On failure the ads already loaded stay in state; only the loading flags and
                    // the error change.
                    push(
                        getUiState().copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = e.message
                        )
                    )
                }
        }
    }

    private fun toggleAdSelection(adId: Long) {
        val selected = getUiState().selectedAdIds
        val newSelected = if (adId in selected) selected - adId else selected + adId
        push(
            getUiState().copy(selectedAdIds = newSelected)
        )
    }

    private fun toggleSelectAll() {
        if (getUiState().isAllSelected) {
            push(getUiState().copy(selectedAdIds = emptySet()))
        } else {
            // Selecting all covers only the ads loaded so far, not later pages.
            val allIds = getUiState().ads.map { it.id }.toSet()
            push(getUiState().copy(selectedAdIds = allIds))
        }
    }

    private fun showSortSheet() {
        // Before the first successful load there are no options, so no sheet is shown.
        if (getUiState().sortOptions.isEmpty()) return
        navigate(
            WalletApplyEffect.ShowSortSheet(
                options = getUiState().sortOptions,
                currentKey = getUiState().currentSortKey,
                sortLabel = getUiState().sortLabel
            )
        )
    }

    private fun setSort(sortKey: String) {
        // Picking the sort that is already active triggers no reload.
        if (sortKey == getUiState().currentSortKey) return
        // The key is pushed before loading because the request reads currentSortKey from state.
        push(getUiState().copy(currentSortKey = sortKey))
        loadWalletAds(resetPagination = true)
    }

    private fun proceedToPricing() {
        // With nothing selected, proceeding does nothing.
        if (getUiState().selectedAdIds.isEmpty()) return
        navigate(
            WalletApplyEffect.NavigateToPricing(
                serviceType = serviceType,
                serviceName = getUiState().serviceName,
                selectedAdIds = getUiState().selectedAdIds.toList(),
                walletBalance = getUiState().wallet?.balance ?: 0.0,
                walletBalanceFormatted = getUiState().walletBalanceFormatted
            )
        )
    }

}

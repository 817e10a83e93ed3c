/*
 * Drives the promotion selection screen: construction and LoadData both fetch the promotion hub
 * from the repository, and each fetch first publishes a loading state and then either the returned
 * blocks and UI texts or an error flag through the state manager. Back and selection events are
 * turned into navigation effects, a package choice carrying its id and a wallet service choice
 * carrying its type slug.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectPromotionViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: SelectPromotionStateManager,
    override val navManager: SelectPromotionNavigationManager
) : ViewModel(), WithUIStateManger<PromotionState>, WithNavigationManager<SelectPromotionEffect> {

    private val logger = Logger.withTag("SelectPromotionViewModel")

    init {
        loadPromotionHub()
    }

    fun onEvent(event: SelectPromotionEvent) {
        when (event) {
            is SelectPromotionEvent.LoadData -> loadPromotionHub()
            is SelectPromotionEvent.NavigateBack -> navigate(SelectPromotionEffect.NavigateBack)
            is SelectPromotionEvent.SelectPackage -> {
                navigate(SelectPromotionEffect.NavigateToPackageApply(event.pkg.id))
            }
            is SelectPromotionEvent.SelectWalletService -> {
                // Wallet services are addressed by their type's slug rather than by an id, unlike
                // packages.
                navigate(SelectPromotionEffect.NavigateToWalletApply(event.service.type.slug))
            }
        }
    }

    private fun loadPromotionHub() {
        viewModelScope.launch(Dispatchers.Default) {
            // Empties the old blocks and clears the error before the request, so a retry after a
            // failure shows only the loading state.
            push(uiState.copy(blocks = emptyList(), isLoading = true, isError = false))

            val result = repository.getPromotionHub()
            result.onSuccess { hubResponse ->
                logger.d { "PromotionHub loaded: ${hubResponse.blocks.size} blocks" }
                push(
                    uiState.copy(
                        blocks = hubResponse.blocks,
                        isLoading = false,
                        isError = false,
                        uiTexts = hubResponse.uiTexts
                    )
                )
            }.onFailure { error ->
                logger.e(error) { "Failed to load PromotionHub" }
                // Leaves blocks and uiTexts as they are; the blocks were emptied when the load
                // began, so the error state shows no blocks.
                push(uiState.copy(isLoading = false, isError = true))
            }
        }
    }
}

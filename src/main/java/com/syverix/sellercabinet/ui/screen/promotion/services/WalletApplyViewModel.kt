/*
 * Loads a paged list of ads for one service type, along with service, wallet, sorting and text
 * data, and lets the user select ads and change the sort order before moving on to pricing.
 * WalletApplyPage builds the ViewModel through a factory and collects its state. It turns UI
 * callbacks into WalletApplyEvent values, and onEvent sends each one to a private handler.
 * Handlers either push a modified copy of uiState or emit a WalletApplyEffect through the
 * navigation manager. A sort picked elsewhere comes back through the saved-state key "sortResult"
 * and triggers a fresh load.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Screen state lives in uiStateM and one-off effects go through navManager. Each handler reads the
 * current uiState and pushes a new copy rather than mutating fields.
 */
class WalletApplyViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: WalletApplyStateManager,
    override val navManager: WalletApplyNavigationManager,
    private val serviceType: String
) : ViewModel(), WithUIStateManger<WalletApplyState>, WithNavigationManager<WalletApplyEffect> {

    private val logger = Logger.withTag("WalletApplyViewModel")

    /**
     * Holds the in-flight load so that a new request, such as one after a sort change, cancels the
     * old one first. Without this, an older response could arrive late and overwrite newer
     * results.
     */
    private var loadJob: Job? = null

    /**
     * The service type is pushed before the first load, so the state carries it even if that load
     * fails.
     */
    init {
        push(
            uiState.copy(serviceType = serviceType)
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

    /**
     * With resetPagination true, this requests page 1, replaces the ads and clears the selection.
     * With false, it requests nextPage, appends the new ads to the old ones and keeps the
     * selection.
     */
    private fun loadWalletAds(resetPagination: Boolean = true) {
        logger.d("loadWalletAds called, serviceType=$serviceType, reset=$resetPagination")
        loadJob?.cancel()
        // Runs on Dispatchers.Default, so state is pushed from a background thread.
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            push(
                uiState.copy(
                    isLoading = resetPagination,
                    isLoadingMore = !resetPagination
                )
            )
            // A null nextPage falls back to page 1.
            val page = if (resetPagination) 1 else uiState.nextPage ?: 1
            // Page size is left at the repository default.
            repository.getWalletAds(serviceType, page, sort = uiState.currentSortKey)
                .also { ensureActive() }
                .onSuccess { result ->
                    val combinedAds = if (resetPagination) result.ads else uiState.ads + result.ads
                    // The ensureActive call above throws if this job was cancelled during the
                    // request, so a superseded load pushes nothing. For example, page 1 with
                    // hasMore true sets nextPage to 2, and hasMore false sets it to null.
                    // currentSortKey takes the value the server reports, which may differ from the
                    // one requested.
                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = null,
                            service = result.service,
                            wallet = result.wallet,
                            ads = combinedAds,
                            selectedAdIds = if (resetPagination) emptySet() else uiState.selectedAdIds,
                            hasMore = result.hasMore,
                            nextPage = if (result.hasMore) page + 1 else null,
                            sortOptions = result.sorting.options,
                            currentSortKey = result.sorting.current,
                            uiTexts = result.uiTexts
                        )
                    )
                    // Runs after the push, so the total reflects the combined list.
                    logger.d("loaded ${result.ads.size} ads, total in state: ${uiState.ads.size}")
                }
                .onFailure { e ->
                    logger.e("loadWalletAds failed: ${e.message}", throwable = e)
                    // Previously loaded ads and the selection are kept; only the loading flags and
                    // the error change. The error is null when the exception has no message.
                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = e.message
                        )
                    )
                }
        }
    }

    /**
     * Adding or removing the id produces a new set, so the pushed state never shares a mutated set
     * with the old one.
     */
    private fun toggleAdSelection(adId: Long) {
        val selected = uiState.selectedAdIds
        val newSelected = if (adId in selected) selected - adId else selected + adId
        push(
            uiState.copy(selectedAdIds = newSelected)
        )
    }

    private fun toggleSelectAll() {
        if (uiState.isAllSelected) {
            push(uiState.copy(selectedAdIds = emptySet()))
        } else {
            // Selects only the ads loaded so far, not ones on pages not yet fetched.
            val allIds = uiState.ads.map { it.id }.toSet()
            push(uiState.copy(selectedAdIds = allIds))
        }
    }

    private fun showSortSheet() {
        // Does nothing until a load has filled sortOptions.
        if (uiState.sortOptions.isEmpty()) return
        navigate(
            WalletApplyEffect.ShowSortSheet(
                sortOptions = uiState.sortOptions,
                selectedSortKey = uiState.currentSortKey,
                title = uiState.sortLabel
            )
        )
    }

    private fun setSort(sortKey: String) {
        // Choosing the current key again skips a redundant reload.
        if (sortKey == uiState.currentSortKey) return
        // The new key is pushed before loading because loadWalletAds reads currentSortKey from
        // uiState when it builds the request.
        push(uiState.copy(currentSortKey = sortKey))
        loadWalletAds(resetPagination = true)
    }

    private fun proceedToPricing() {
        // Pricing needs at least one selected ad; otherwise the click is ignored.
        if (uiState.selectedAdIds.isEmpty()) return
        navigate(
            WalletApplyEffect.NavigateToPricing(
                serviceType = serviceType,
                serviceName = uiState.serviceName,
                selectedAdIds = uiState.selectedAdIds.toList(),
                walletBalance = uiState.wallet?.balance ?: 0.0,
                walletBalanceFormatted = uiState.walletBalanceFormatted
            )
        )
    }

}

@Composable
fun WalletApplyPage(
    getViewModel: (serviceType: String) -> WalletApplyViewModel,
    navController: NavController,
    serviceType: String,
    onNavigate: (WalletApplyEffect) -> Unit
) {
    // Remembered per getViewModel and serviceType so the factory initializer gets a stable
    // callback. If the store already holds a WalletApplyViewModel, that instance is returned and
    // the callback does not run.
    val creationCallback: CreationExtras.() -> WalletApplyViewModel = remember(getViewModel, serviceType) {
        { getViewModel(serviceType) }
    }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: WalletApplyViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = viewModelFactory { addInitializer(WalletApplyViewModel::class, creationCallback) },
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    val uiState = viewModel.provideUIState().collectAsState()

    // LaunchedEffect(Unit) starts once while the page is in composition and forwards every emitted
    // effect to onNavigate.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    LaunchedEffect(Unit) {
        // A String stored under "sortResult" in the NavController's saved state becomes a SetSort
        // event, which ignores an unchanged key.
        viewModel.observeSavedState(navController, "sortResult") { sort: String ->
            viewModel.onEvent(WalletApplyEvent.SetSort(sort))
        }
    }

    val state = uiState.value
    WalletApplyScreen(
        state = state,
        onBackClick = { viewModel.onEvent(WalletApplyEvent.NavigateBack) },
        onSelectAllClick = { viewModel.onEvent(WalletApplyEvent.ToggleSelectAll) },
        onSortClick = { viewModel.onEvent(WalletApplyEvent.ShowSortSheet) },
        onAdSelectChange = { adId -> viewModel.onEvent(WalletApplyEvent.ToggleAdSelection(adId)) },
        onAdClick = { adId -> viewModel.onEvent(WalletApplyEvent.NavigateToAdDetails(adId)) },
        onApplyClick = { viewModel.onEvent(WalletApplyEvent.ProceedToPricing) },
    )
}

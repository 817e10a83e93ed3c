package com.syverix.sellercabinet.ui.screen.promotion.services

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

@Composable
fun WalletApplyPage(
    getViewModel: (serviceType: String) -> WalletApplyViewModel,
    navController: NavController,
    serviceType: String,
    onNavigate: (WalletApplyEffect) -> Unit
) {
    // Keyed on both inputs so the initializer sees the current serviceType. With a null key an
    // existing ViewModel is still reused, so the factory only runs on first creation.
    val creationCallback: CreationExtras.() -> WalletApplyViewModel = remember(getViewModel, serviceType) {
        { getViewModel(serviceType) }
    }
    // Fails fast with IllegalStateException when composed outside any ViewModelStoreOwner.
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

    // Keyed on Unit, so each collector starts once on entering composition and keeps the callbacks
    // captured then.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    LaunchedEffect(Unit) {
        // Sort results come back through the nav saved state under this key and are forwarded as a
        // SetSort event.
        viewModel.observeSavedState(navController, "sortResult") { sort: String ->
            viewModel.onEvent(WalletApplyEvent.SetSort(sort))
        }
    }

    val state = uiState.value
    WalletApplyScreen(
        state = state,
        onBack = { viewModel.onEvent(WalletApplyEvent.NavigateBack) },
        onSelectAll = { viewModel.onEvent(WalletApplyEvent.ToggleSelectAll) },
        onSort = { viewModel.onEvent(WalletApplyEvent.ShowSortSheet) },
        onToggleAd = { adId -> viewModel.onEvent(WalletApplyEvent.ToggleAdSelection(adId)) },
        onNavigateToAdDetails = { adId -> viewModel.onEvent(WalletApplyEvent.NavigateToAdDetails(adId)) },
        onNext = { viewModel.onEvent(WalletApplyEvent.ProceedToPricing) },
    )
}

package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun WalletPricingPage(
    getViewModel: (WalletPricingParams) -> WalletPricingViewModel,
    params: WalletPricingParams,
    onNavigate: (WalletPricingEffect) -> Unit,
) {
    // The initializer runs only when no model exists yet for this owner; later params values do
    // not rebuild it.
    val model: WalletPricingViewModel = viewModel<WalletPricingViewModel>(
        initializer = { getViewModel(params) },
    )
    val state by model.provideUIState().collectAsState()
    // Keyed on Unit, so navigation is hooked up once per composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.provideNavigation { onNavigate(it) }
    }
    WalletPricingSheet(
        state = state,
        onSelectPeriod = { model.onEvent(WalletPricingEvent.SelectPeriod(it)) },
        onPay = { model.onEvent(WalletPricingEvent.Pay) },
        onTopUpWallet = { model.onEvent(WalletPricingEvent.TopUpWallet) },
        onRetry = { model.onEvent(WalletPricingEvent.Retry) },
        onCancel = { model.onEvent(WalletPricingEvent.Cancel) },
        onDismiss = { model.onEvent(WalletPricingEvent.Dismiss) },
    )
}

/*
 * Connects the promotion-selection view model to PromotionScreen: UI state is collected as Compose
 * state and rendered, each click becomes a SelectPromotionEvent passed to onEvent, and navigation
 * effects are forwarded to onNavigate from an effect started once.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun SelectPromotionPage(
    getViewModel: () -> SelectPromotionViewModel,
    navController: NavController,
    onNavigate: (SelectPromotionEffect) -> Unit
) {
    // The initializer runs only when the current ViewModelStoreOwner holds no such view model, so
    // recomposition reuses the instance.
    val vm = viewModel(initializer = { getViewModel() })
    val state by vm.provideUIState().collectAsState()
    LaunchedEffect(Unit) {
        vm.provideNavigation { effect -> onNavigate.invoke(effect) }
    }
    val currentBackStackEntry = navController.currentBackStackEntry
    LaunchedEffect(currentBackStackEntry) {
        // Перезагрузка данных, если другой экран оставил флаг изменений
        val shouldReloadPromotions = currentBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>("promotionDataChanged") == true
        if (shouldReloadPromotions) {
            // Clearing the flag before LoadData means a reload happens once per flag set, not
            // again each time this effect reruns.
            currentBackStackEntry?.savedStateHandle?.set<Boolean>("promotionDataChanged", null)
            vm.onEvent(SelectPromotionEvent.LoadData)
        }
    }
    PromotionScreen(
        state = state,
        onBackClick = { vm.onEvent(SelectPromotionEvent.NavigateBack) },
        onPackageClick = { pkg -> vm.onEvent(SelectPromotionEvent.SelectPackage(pkg)) },
        onWalletServiceClick = { svc -> vm.onEvent(SelectPromotionEvent.SelectWalletService(svc)) }
    )
}

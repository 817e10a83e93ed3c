package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun MyAdsPage(
    getViewModel: () -> MyAdsViewModel,
    navController: NavController,
    navigator: SellerCabinetNavigator,
    onNavigate: (MyAdsEffect) -> Unit,
) {
    // The factory lambda runs only when no MyAdsViewModel is stored for the current owner, so
    // recomposition reuses the existing instance instead of calling getViewModel again.
    val viewModel = viewModel {
        getViewModel()
    }

    val uiState = provideUIState(viewModel).collectAsState()

    LaunchedEffect(Unit) {
        provideNavigation(viewModel = viewModel) { effect ->
            onNavigate(effect)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            navController,
            "categoryResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByCategories(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            navController,
            "promotionResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByPromotions(selected))
        }
    }

    LaunchedEffect(Unit) {
        // Uses the nullable variant, so a null selection reaches FilterByStatus as-is.
        viewModel.observeSavedStateNullable<String>(
            navController,
            "statusResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.FilterByStatus(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(
            navController,
            "sortResult"
        ) { selected ->
            viewModel.onEvent(MyAdsEvent.SetSort(selected))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            navController,
            "moreFiltersApplied"
        ) { applied ->
            if (applied) {
                // A false result is ignored; only true reloads the filters.
                viewModel.onEvent(MyAdsEvent.ApplyMoreFiltersFromRepository)
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            navController,
            "deleteConfirmed"
        ) { confirmed ->
            if (confirmed) {
                // Deletion proceeds only on an explicit true.
                viewModel.onEvent(MyAdsEvent.ConfirmDeleteAds)
            }
        }
    }

    val currentEntry = navController.currentBackStackEntry
    // Keyed on the current back stack entry, so a message is picked up again whenever that entry
    // changes.
    LaunchedEffect(currentEntry) {
        // One-shot message: cleared once consumed so it is shown only once
        val handle = currentEntry?.savedStateHandle
        val message = handle?.get<String>("packageSuccessMessage")
        if (message != null) {
            currentEntry?.savedStateHandle?.set("packageSuccessMessage", null)
            viewModel.onEvent(MyAdsEvent.OnPackageApplySuccess(message))
        }
    }

    LaunchedEffect(Unit) {
        // Collects for as long as this page stays composed.
        navigator.adChanged.collect { changedIds ->
            viewModel.onEvent(MyAdsEvent.OnAdChanged(changedIds))
        }
    }

    MyAdsScreen(
        state = uiState.value,
        onAction = viewModel::onEvent,
    )
}

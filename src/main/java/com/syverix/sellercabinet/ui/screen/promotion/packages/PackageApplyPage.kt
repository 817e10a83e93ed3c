package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Page of the package apply screen. The view model is built once per back stack entry, with the
 * success message template the confirmation sheet shows after applying.
 */
@Composable
fun PackageApplyPage(
    getViewModel: (packageId: Long) -> PackageApplyViewModel,
    navController: NavController,
    packageId: Long,
    successMessageTemplate: String,
    onNavigate: (PackageApplyEffect) -> Unit,
) {
    val viewModel: PackageApplyViewModel = viewModel {
        getViewModel(packageId).also { it.setSuccessMessageTemplate(successMessageTemplate) }
    }
    val state by viewModel.provideUIState().collectAsState()

    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    LaunchedEffect(Unit) {
        // The sort sheet writes its choice to this entry under "sortResult".
        viewModel.observeSavedState<String>(navController, "sortResult") { sortKey ->
            viewModel.onEvent(PackageApplyEvent.SetSort(sortKey))
        }
    }
    LaunchedEffect(Unit) {
        // The limit-exceeded sheet flags a package applied through one of its options.
        viewModel.observeSavedState<Boolean>(navController, "packageApplied") { applied ->
            if (applied) viewModel.onEvent(PackageApplyEvent.PackageAppliedFromSheet)
        }
    }

    PackageApplyScreen(
        state = state,
        onBackClick = { viewModel.onEvent(PackageApplyEvent.NavigateBack) },
        onSelectAllClick = { viewModel.onEvent(PackageApplyEvent.ToggleSelectAll) },
        onAdSelectChange = { adId -> viewModel.onEvent(PackageApplyEvent.ToggleAdSelection(adId)) },
        onAdClick = { adId -> viewModel.onEvent(PackageApplyEvent.NavigateToAdDetails(adId)) },
        onSortClick = { viewModel.onEvent(PackageApplyEvent.ShowSortSheet) },
        onDismissInfoBanner = { viewModel.onEvent(PackageApplyEvent.DismissInfoBanner) },
        onApplyClick = { viewModel.onEvent(PackageApplyEvent.ApplyPackage) },
    )
}

/*
 * Builds the apply-package bottom sheet from its navigation route. The route's fields and its
 * JSON-encoded texts become sheet params, which seed a view model made by the UI component. The
 * sheet draws the view model's collected state and turns apply, cancel and dismiss taps into
 * events. A coroutine started once with the composition passes the view model and nav controller
 * to applyPackageSheetNavigation.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.ui.PlatformBackHandler
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheet
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEvent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageTexts
import com.aldenex.viewmodel.provideUIState
import kotlinx.serialization.json.Json

@Composable
internal fun ApplyPackageSheetContent(
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val applyPackage = backStackEntry.toRoute<SellerCabinetRoute.ApplyPackage>()
    // The texts travel in the route as a JSON string and are decoded again on every recomposition.
    // A malformed string makes decodeFromString throw during composition.
    val texts = Json.decodeFromString<ApplyPackageTexts>(applyPackage.textsJson)
    val params = ApplyPackageSheetParams(
        packageId = applyPackage.packageId,
        adIds = applyPackage.adIds,
        count = applyPackage.count,
        packageName = applyPackage.packageName,
        duration = applyPackage.duration,
        remainingSlots = applyPackage.remainingSlots,
        texts = texts,
    )
    // The factory lambda runs only when this back stack entry has no view model yet, so params
    // built on later recompositions are never used.
    val viewModel: ApplyPackageSheetViewModel = viewModel {
        uiComponent.applyPackageSheetViewModelFactory(params)
    }
    val state by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, this starts once when the sheet enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        applyPackageSheetNavigation(viewModel, navController)
    }

    // Back navigation is swallowed while the package is being applied.
    PlatformBackHandler(enabled = state.isLoading, onBack = {})
    ApplyPackageSheet(
        state = state,
        texts = viewModel.texts,
        onApplyClick = { viewModel.onEvent(ApplyPackageSheetEvent.Apply) },
        onDismiss = { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
        onCancelClick = { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
    )
}

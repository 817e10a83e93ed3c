/*
 * Builds the package-limit-exceeded sheet from its navigation route by reading the typed route,
 * decoding its JSON-encoded options and error texts, and handing them as params to a view model
 * made by the UI component's factory. The view model's state drives the sheet, and the sheet's
 * callbacks go back to it as events. Navigation effects from the view model are collected for as
 * long as the route is composed. Each effect becomes a back-stack action, and some write result
 * flags into the saved state of earlier entries.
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
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitExceededErrorTexts
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOption
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEvent
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededSheet
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

import kotlinx.serialization.json.Json

@Composable
internal fun PackageLimitExceededRoute(
    backStackEntry: NavBackStackEntry,
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    val routeData = backStackEntry.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
    // Decoding runs on every recomposition, and malformed JSON makes decodeFromString throw.
    val options = Json.decodeFromString<List<LimitOption>>(routeData.optionsJson)
    val errorTexts = Json.decodeFromString<LimitExceededErrorTexts>(routeData.errorTextsJson)
    val params = PackageLimitExceededParams(
        title = routeData.title,
        subtitle = routeData.subtitle,
        options = options,
        packageId = routeData.packageId,
        adIds = routeData.adIds,
        availableSlots = routeData.availableSlots,
        errorTexts = errorTexts,
    )

    // The initializer runs only when this back stack entry has no view model yet, so the first
    // params are the ones the view model keeps.
    val viewModel: PackageLimitExceededViewModel = viewModel {
        uiComponent.packageLimitExceededViewModelFactory(params)
    }
    val state by viewModel.provideUIState().collectAsState()

    // The Unit key starts collection once and keeps it running until the route leaves composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is PackageLimitExceededEffect.NavigateToWallet -> {
                    // The sheet is popped before the wallet is opened.
                    navController.popBackStack()
                    navigator.openWallet()
                }
                is PackageLimitExceededEffect.Success -> {
                    // The flag goes to the entry directly below the sheet, and nothing is written
                    // if there is none.
                    navController.previousBackStackEntry?.savedStateHandle
                        ?.set("packageApplied", true)
                    // Flag changed promotion data on the SelectPromotion entry, if it is on the back stack.
                    try {
                        // getBackStackEntry throws IllegalArgumentException for an absent route,
                        // which the catch turns into a skipped flag. The MyAds lookup below has no
                        // catch, so MyAds must be on the back stack.
                        navController
                            .getBackStackEntry(SellerCabinetRoute.SelectPromotion)
                            .savedStateHandle["promotionDataChanged"] = true
                    } catch (_: IllegalArgumentException) { /* not on the back stack */ }
                    // MyAds, the graph's start, reloads its list and packages (no snackbar).
                    navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle["packageSuccessMessage"] = ""
                    // Only the sheet is popped, so the entries below read their flags when they
                    // resume.
                    navController.popBackStack()
                }
                is PackageLimitExceededEffect.Dismissed -> navController.popBackStack()
            }
        }
    }

    // While loading, the enabled handler has an empty body and swallows back presses. Otherwise it
    // is disabled and back falls through to normal handling.
    PlatformBackHandler(enabled = state.isLoading) { /* block nav while loading */ }

    // The callbacks only send events, and their results come back as the effects handled above.
    PackageLimitExceededSheet(
        state = state,
        onOptionSelected = { option ->
            viewModel.onEvent(PackageLimitExceededEvent.SelectOption(option))
        },
        onRetry = { viewModel.onEvent(PackageLimitExceededEvent.Retry) },
        onDismiss = { viewModel.onEvent(PackageLimitExceededEvent.Dismiss) },
    )
}

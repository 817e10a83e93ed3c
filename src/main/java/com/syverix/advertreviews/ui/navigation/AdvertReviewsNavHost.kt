package com.syverix.advertreviews.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.syverix.advertreviews.ui.analytics.NoopAdvertReviewsAnalytics
import com.syverix.advertreviews.ui.di.AdvertReviewsUiComponent
import com.syverix.advertreviews.ui.di.createAdvertReviewsUiComponent
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.components.SortingBottomSheet

/**
 * NavHost for the reviews feature. Owns its own NavController.
 *
 * @param serverAddress Address of the backend; a trailing `/` is appended to form the base URL.
 * @param token Auth token passed to the HTTP client.
 * @param advertId Advert whose reviews are shown.
 * @param debug Passed to the HTTP client as its debug flag.
 * @param navigator Bridges [AdvertReviewsEffect.NavigateBack] and
 *  [AdvertReviewsEffect.OpenReviewFlow] out to the host.
 * @param analytics Optional event sink. Defaults to [NoopAdvertReviewsAnalytics].
 */
@Composable
public fun AdvertReviewsNavHost(
    serverAddress: String,
    token: String? = null,
    advertId: Int,
    debug: Boolean = false,
    navigator: AdvertReviewsNavigator,
    analytics: AdvertReviewsAnalytics? = NoopAdvertReviewsAnalytics,
) {
    val navController = rememberNavController()
    // The remember keys leave out debug, so changing only debug keeps the existing client and
    // component.
    val component = rememberUiComponent(
        serverAddress = serverAddress,
        token = token,
        debug = debug,
        navController = navController,
        analytics = analytics,
    )
    // Transient sorting args: set by ShowSortingSheet effect, read by the dialog.
    val sortingData = remember { mutableStateOf<SortingSheetData?>(null) }
    val reviewsRoute = AdvertReviewsRoute.Reviews(advertId)
    NavHost(navController = navController, startDestination = reviewsRoute) {
        composable<AdvertReviewsRoute.Reviews> { backStackEntry ->
            val route = backStackEntry.toRoute<AdvertReviewsRoute.Reviews>()
            // advertId comes from the route's arguments, not the composable's parameter.
            component.advertReviewsPage(route.advertId) { effect ->
                when (effect) {
                    is AdvertReviewsEffect.NavigateBack -> navigator.onNavigateBack()
                    is AdvertReviewsEffect.OpenReviewFlow -> navigator.onOpenReviewFlow(effect.leadId)
                    is AdvertReviewsEffect.ShowSortingSheet -> {
                        // Set the sheet data before navigating so the dialog already has it when
                        // it first composes.
                        sortingData.value = SortingSheetData(effect.sorting, effect.currentSort)
                        navController.navigate(AdvertReviewsRoute.SortingDialog(route.advertId)) {
                            // If the effect fires twice, this keeps a single sorting dialog on top
                            // instead of stacking a second one.
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
        dialog<AdvertReviewsRoute.SortingDialog> {
            // With no sheet data set, the dialog draws nothing.
            val data = sortingData.value ?: return@dialog
            // onSelect writes the key before popping, because after the pop the previous entry is
            // no longer the Reviews page.
            SortingBottomSheet(
                sorting = data.sorting,
                currentSort = data.currentSort,
                onSelect = { key ->
                    // Pass the chosen key back to the underlying Reviews page via savedStateHandle.
                    navController.previousBackStackEntry?.savedStateHandle?.set("sort_key", key)
                    navController.popBackStack()
                },
                onDismiss = { navController.popBackStack() },
            )
        }
    }
}

/**
 * Builds the [AdvertReviewsUiComponent] from an HTTP client and the reviews data component,
 * remembered per server address, token, nav controller and analytics.
 */
@Composable
private fun rememberUiComponent(
    serverAddress: String,
    token: String?,
    debug: Boolean,
    navController: NavController,
    analytics: AdvertReviewsAnalytics?,
) = remember(serverAddress, token, navController, analytics) {
    // The base URL is serverAddress with exactly one "/" appended; no existing trailing slash is
    // stripped.
    val baseUrl = "$serverAddress/"
    val httpClient = createHttpClient(baseUrl = baseUrl, token = token, debug = debug)
    val networkConfig = NetworkConfig(
        baseUrl = baseUrl,
        serverAddress = serverAddress,
    )
    // Each change of a remember key builds a new HTTP client and data component.
    val dataComponent = createReviewsDataComponent(
        httpClient = httpClient,
        networkConfig = networkConfig,
    )
    createAdvertReviewsUiComponent(
        repository = dataComponent.advertReviewsRepository,
        navController = navController,
        analytics = analytics,
    )
}

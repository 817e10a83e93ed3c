/*
 * Hosts the reviews flow in its own navigation graph, with a reviews page and a sorting
 * bottom-sheet dialog. The UI component comes from rememberUiComponent and is rebuilt only when
 * its keys change. A page effect either opens the dialog or is passed to the app's navigator.
 * Before opening the dialog, the effect stores the sheet contents in composable state that both
 * destinations share. A chosen sort key is written into the reviews entry's saved state, and then
 * the dialog is popped.
 */
package com.syverix.advertreviews.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.ui.di.AdvertReviewsUiComponent
import com.syverix.advertreviews.ui.di.createAdvertReviewsUiComponent
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.components.SortingBottomSheet

@Suppress("unused")
@Composable
fun AdvertReviewsNavHost(
    serverAddress: String,
    token: String? = null,
    advertId: Int,
    enableLogging: Boolean = false,
    navigator: AdvertReviewsNavigator,
    lang: String? = null,
) {
    val navController = rememberNavController()
    val uiComponent = rememberUiComponent(
        serverAddress = serverAddress,
        token = token,
        lang = lang,
        enableLogging = enableLogging,
        navController = navController,
    )
    // Carries the sort options from the page effect to the dialog. It is plain remember state and
    // not part of the route, so it must be set before navigating.
    var sortSheetData by remember { mutableStateOf<SortingSheetData?>(null) }

    NavHost(
        navController = navController,
        startDestination = AdvertReviewsRoute.Reviews(advertId),
    ) {
        composable<AdvertReviewsRoute.Reviews> { backStackEntry ->
            val reviews = backStackEntry.toRoute<AdvertReviewsRoute.Reviews>()
            // Remembered against the controller, the decoded route and the navigator, so the page
            // receives the same callback across recompositions until one of these changes.
            val onEffect: (AdvertReviewsEffect) -> Unit = remember(navController, reviews, navigator) {
                { effect ->
                    when (effect) {
                        is AdvertReviewsEffect.ShowSortingSheet -> {
                            sortSheetData = SortingSheetData(effect.sorting, effect.currentSort)
                            navController.navigate(AdvertReviewsRoute.SortingDialog(reviews.advertId)) {
                                // Stops a repeated ShowSortingSheet effect from stacking another
                                // dialog entry while the dialog is already on top.
                                launchSingleTop = true
                            }
                        }
                        is AdvertReviewsEffect.NavigateBack -> navigator.onNavigateBack()
                        is AdvertReviewsEffect.OpenReviewFlow -> navigator.onOpenReviewFlow(effect.leadId)
                    }
                }
            }
            uiComponent.advertReviewsPage(reviews.advertId, onEffect)
        }
        dialog<AdvertReviewsRoute.SortingDialog> {
            // With no data the dialog renders nothing, and its entry is popped.
            val data = sortSheetData
            if (data == null) {
                // The pop runs in an effect rather than during composition, and with the Unit key
                // it fires once each time this dialog enters composition.
                LaunchedEffect(Unit) {
                    navController.popBackStack<AdvertReviewsRoute.SortingDialog>(inclusive = true)
                }
                return@dialog
            }
            // The key is set on the entry below the dialog, which is the reviews page, before
            // popping, because after the pop that entry is no longer the previous one.
            val onSortSelected: (String) -> Unit = remember(navController) {
                { sortKey ->
                    navController
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("sort_key", sortKey)
                    navController.popBackStack()
                }
            }
            val onDismissSortSheet: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            SortingBottomSheet(data.sorting, data.currentSort, onSortSelected, onDismissSortSheet)
        }
    }
}

@Composable
private fun rememberUiComponent(
    serverAddress: String,
    token: String?,
    lang: String?,
    enableLogging: Boolean,
    navController: NavController,
): AdvertReviewsUiComponent {
    // The HTTP client and the data and UI components are rebuilt only when one of these keys
    // changes, so recomposition otherwise reuses the same component.
    return remember(serverAddress, token, lang, navController) {
        // A server address of api.local:8080 gives a base URL of api.local:8080/, while the media
        // server address keeps the value without the slash.
        val baseUrl = "$serverAddress/"
        val httpClient = createHttpClient(
            baseUrl = baseUrl,
            token = token,
            enableLogging = enableLogging,
            lang = lang,
        )
        createAdvertReviewsUiComponent(
            advertReviewsRepository = createReviewsDataComponent(
                httpClient = httpClient,
                networkConfig = NetworkConfig(
                    baseUrl = baseUrl,
                    mediaServerAddress = serverAddress,
                ),
            ).advertReviewsRepository,
            navController = navController,
        )
    }
}

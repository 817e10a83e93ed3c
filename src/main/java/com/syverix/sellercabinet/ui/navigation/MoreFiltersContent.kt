/*
 * Shows the more-filters page. The route's JSON params string goes unchanged to the page the UI
 * component builds, and every effect the page emits is sent to handleMoreFiltersEffect with the
 * nav controller.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

@Composable
internal fun AnimatedContentScope.MoreFiltersContent(
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val filters = backStackEntry.toRoute<SellerCabinetRoute.MoreFilters>()
    uiComponent.moreFiltersPage(navController, filters.paramsJson) { effect ->
        handleMoreFiltersEffect(effect, navController)
    }
}

/*
 * Shows the package-apply page that the UI component builds for the route's package ID and
 * success-message template. Each effect the page emits goes to handlePackageApplyEffect together
 * with the nav controller and the navigator.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

@Composable
internal fun AnimatedContentScope.PackageApplyContent(
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    backStackEntry: NavBackStackEntry,
) {
    val apply = backStackEntry.toRoute<SellerCabinetRoute.PackageApply>()
    uiComponent.packageApplyPage(navController, apply.packageId, apply.successMessageTemplate) { effect ->
        handlePackageApplyEffect(effect, navController, navigator)
    }
}

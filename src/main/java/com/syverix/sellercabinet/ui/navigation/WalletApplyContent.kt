/*
 * Composes the wallet apply page for the service type carried in this entry's typed WalletApply
 * route. Every effect the page emits is forwarded to handleWalletApplyEffect together with the nav
 * controller and navigator.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

internal class WalletApplyContent(
    private val uiComponent: SellerCabinetUiComponent,
    private val navController: NavHostController,
    private val navigator: SellerCabinetNavigator,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // toRoute decodes the WalletApply route from this entry's arguments, so the entry must
        // belong to that destination.
        val route = backStackEntry.toRoute<SellerCabinetRoute.WalletApply>()
        uiComponent.walletApplyPage(navController, route.serviceType) { effect ->
            handleWalletApplyEffect(effect, navController, navigator)
        }
    }
}

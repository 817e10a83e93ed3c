/*
 * Shows the wallet pricing page. The route's service type and name, selected ad IDs, and raw and
 * formatted wallet balance are copied into pricing params. Effects from the page the UI component
 * builds go to handleWalletPricingEffect together with the nav controller and the navigator.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams

@Composable
internal fun WalletPricingContent(
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    backStackEntry: NavBackStackEntry,
) {
    val pricing = backStackEntry.toRoute<SellerCabinetRoute.WalletPricing>()
    val params = WalletPricingParams(
        serviceType = pricing.serviceType,
        serviceName = pricing.serviceName,
        selectedAdIds = pricing.selectedAdIds,
        walletBalance = pricing.walletBalance,
        walletBalanceFormatted = pricing.walletBalanceFormatted,
    )
    // Only the params reach the page itself; the nav controller and navigator are used only by the
    // effect handler.
    uiComponent.walletPricingPage(params) { effect ->
        handleWalletPricingEffect(effect, navController, navigator)
    }
}

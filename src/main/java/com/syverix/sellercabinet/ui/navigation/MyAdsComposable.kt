/*
 * Hosts the my-ads page, handing it the nav controller and navigator and routing every effect the
 * page emits to handleMyAdsEffect with those same two objects.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect

class MyAdsComposable(
    private val uiComponent: SellerCabinetUiComponent,
    private val navController: NavHostController,
    private val navigator: SellerCabinetNavigator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The lambda forwards each MyAdsEffect unchanged, so effect handling lives in
        // handleMyAdsEffect and not in the page call.
        uiComponent.myAdsPage(
            navController,
            navigator,
            { effect: MyAdsEffect ->
                handleMyAdsEffect(effect, navController, navigator)
            }
        )
    }
}

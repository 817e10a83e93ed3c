/*
 * Shows the select-promotion page, which takes no route arguments, so the back stack entry is
 * ignored. Effects from the page are sent through handleSelectPromotionEffect with the nav
 * controller.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

@Composable
internal fun AnimatedContentScope.SelectPromotionContent(
    uiComponent: SellerCabinetUiComponent,
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry,
) {
    uiComponent.selectPromotionPage(navController) { effect ->
        handleSelectPromotionEffect(effect, navController)
    }
}

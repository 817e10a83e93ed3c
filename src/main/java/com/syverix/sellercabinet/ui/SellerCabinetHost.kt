/*
 * Creates the navigation controller for the cabinet's nav host and reports it to an optional
 * listener, which the fragment uses for back handling.
 */
package com.syverix.sellercabinet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.navigation.SellerCabinetNavHost

@Composable
fun SellerCabinetHost(
    uiComponent: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    modifier: Modifier = Modifier,
    onNavControllerReady: ((NavHostController) -> Unit)? = null
) {
    val navController = rememberNavController().apply {
        // SideEffect runs after every committed composition, so the listener is called again on
        // each recomposition with the same remembered controller.
        SideEffect {
            onNavControllerReady?.invoke(this)
        }
    }
    SellerCabinetNavHost(
        component = uiComponent,
        navigator = navigator,
        modifier = modifier,
        navController = navController
    )
}

package com.syverix.sellercabinet.ui.navigation

import androidx.navigation.NavHostController

import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEffect
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.aldenex.viewmodel.provideNavigation

/** Navigation wiring for [ApplyPackageSheetViewModel]. */
internal suspend fun applyPackageSheetNavigation(
    viewModel: ApplyPackageSheetViewModel,
    navController: NavHostController,
) {
    viewModel.provideNavigation { effect ->
        when (effect) {
            is ApplyPackageSheetEffect.Success -> {
                // A null message writes nothing. MyAds must be on the back stack, or
                // getBackStackEntry throws.
                effect.message?.let { msg ->
                    navController.getBackStackEntry(SellerCabinetRoute.MyAds)
                        .savedStateHandle["packageSuccessMessage"] = msg
                }
                // Pops every entry above MyAds and keeps MyAds itself.
                navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)
            }
            is ApplyPackageSheetEffect.Dismissed -> navController.popBackStack()
        }
    }
}

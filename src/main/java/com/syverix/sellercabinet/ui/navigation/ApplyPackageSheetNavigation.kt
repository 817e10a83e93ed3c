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
                // MyAds reloads on any message; an empty one (the hub gives no template) shows no
                // snackbar. MyAds must be on the back stack, or getBackStackEntry throws.
                navController.getBackStackEntry(SellerCabinetRoute.MyAds)
                    .savedStateHandle["packageSuccessMessage"] = effect.message.orEmpty()
                // Pops every entry above MyAds and keeps MyAds itself.
                navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)
            }
            is ApplyPackageSheetEffect.Dismissed -> navController.popBackStack()
        }
    }
}

/*
 * Shows the price range sheet, building its parameters from values the calling screen stored in
 * its saved state and writing the entered bounds back there. Only the title is required. The other
 * texts fall back to empty strings, and the current bounds may stay null.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams

class PriceRangeSheetComposable(
    private val uiComponent: SellerCabinetUiComponent,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Sheet arguments are passed through the calling screen's saved state
        val previousSavedState = navController.previousBackStackEntry?.savedStateHandle

        // The current bounds stay nullable and go into PriceRangeSheetParams unchanged, so an
        // unset bound reaches the sheet as null, not as an empty string.
        val priceFrom = previousSavedState?.get<String>("priceFromValue")
        val priceTo = previousSavedState?.get<String>("priceToValue")
        val title = previousSavedState?.get<String>("priceTitle")
        val currencySymbol = previousSavedState?.get<String>("priceCurrencySymbol") ?: ""
        val fromPlaceholder = previousSavedState?.get<String>("priceFromPlaceholder") ?: ""
        val toPlaceholder = previousSavedState?.get<String>("priceToPlaceholder") ?: ""
        val resetText = previousSavedState?.get<String>("priceResetText") ?: ""
        val applyText = previousSavedState?.get<String>("priceApplyText") ?: ""

        if (title != null) {
            val params = PriceRangeSheetParams(
                priceFrom,
                priceTo,
                title,
                currencySymbol,
                fromPlaceholder,
                toPlaceholder,
                resetText,
                applyText
            )

            // The apply callback stores both bounds as non-null strings and does not pop. The
            // second callback handles closing.
            uiComponent.priceRangeSheetPage(
                params,
                { from: String, to: String ->
                    previousSavedState?.set("priceFromResult", from)
                    // The two bounds go under separate result keys, so the calling screen has to
                    // read both keys to get the full range.
                    previousSavedState?.set("priceToResult", to)
                },
                { navController.popBackStack() }
            )
        }
    }
}

/*
 * Supplies the price range sheet as a composable function value, so a caller can show it from
 * params and two callbacks without naming the page itself.
 */
package com.syverix.sellercabinet.ui.di

import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams

/**
 * SellerCabinet UI dependencies
 *
 * Holds the composable page lambda for the price range sheet.
 */
object ComposableSingletonsInjectSellerCabinetUiComponent {

    /**
     * Each call builds a lambda that passes params, the two-string apply callback and the dismiss
     * callback unchanged to PriceRangeSheetPage.
     */
    fun providePriceRangeSheetPage(): @Composable (
        PriceRangeSheetParams,
        (String, String) -> Unit,
        () -> Unit,
    ) -> Unit = { params, onApply, onDismiss ->
        PriceRangeSheetPage(
            params = params,
            onApply = onApply,
            onDismiss = onDismiss,
        )
    }
}

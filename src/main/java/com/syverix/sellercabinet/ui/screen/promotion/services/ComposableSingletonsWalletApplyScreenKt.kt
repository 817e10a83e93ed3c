/*
 * Reusable composable lambdas for the wallet apply screen, each held once as a field so every use
 * shares the same lambda instance. The item lambdas take a LazyItemScope receiver, so they fit the
 * item and items content slots of a lazy list while it shows loading placeholders and gaps. The
 * private lambdas render WalletApplyScreen in three preview states: loading, filled from
 * mockWalletApplyState, and loaded with no ads. Every preview passes empty callbacks, so clicks in
 * a preview change nothing.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.ui.component.ListingCardShimmer
import com.syverix.sellercabinet.ui.component.SortControlShimmer
import com.aldenex.Dimens

// Shared composable lambdas for the wallet apply screen: loading shimmers, spacers and previews.
internal object ComposableSingletonsWalletApplyScreenKt {
    /**
     * Shimmer placeholder for the sort control, shown in place of the real control while loading.
     */
    val sortControlShimmerItem: @Composable LazyItemScope.() -> Unit = { SortControlShimmer() }
    /**
     * Vertical gap of size4x with no width set, so it takes only the size the lazy item gives it.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(Dimens.size4x)) }
    /**
     * Same size4x gap as spacerItem, but it also fills the full width of the item.
     */
    val fullWidthSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size4x))
    }
    /**
     * The Int is the item index (it); indices 0 to 3 get a divider under the shimmer card and
     * index 4 or above gets none, so of five shimmer rows only the fifth ends without a divider.
     */
    val listingCardShimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
        ListingCardShimmer()
        if (it < 4) {
            // A 1dp line in the theme's borderDefault color, inset by size4x on both sides rather
            // than running edge to edge.
            HorizontalDivider(
                thickness = Dimens.size1dp,
                color = MaterialTheme.colorScheme.borderDefault,
                modifier = Modifier.padding(horizontal = Dimens.size4x),
            )
        }
    }
    /**
     * "premium_top" is passed by position as the first WalletApplyState argument and isLoading is
     * set to true. Only the title and the disabled button text are given, with their {…}
     * placeholders left as written. Every other WalletApplyState and ScreenWalletApplyTexts
     * parameter keeps its default value.
     */
    private val loadingPreview: @Composable () -> Unit = {
        WalletApplyScreen(
            state = WalletApplyState(
                "premium_top",
                isLoading = true,
                uiTexts = ScreenWalletApplyTexts(
                    title = "{service_name}",
                    buttonApplyDisabled = "Apply {service_label}",
                ),
            ),
            onBackClick = {},
            onSelectAllClick = {},
            onSortClick = {},
            onAdSelectChange = {},
            onApplyClick = {},
        )
    }
    /**
     * The whole state comes from mockWalletApplyState, so what this preview shows changes whenever
     * that mock changes.
     */
    private val filledPreview: @Composable () -> Unit = {
        WalletApplyScreen(
            state = mockWalletApplyState(),
            onBackClick = {},
            onSelectAllClick = {},
            onSortClick = {},
            onAdSelectChange = {},
            onApplyClick = {},
        )
    }
    /**
     * Preview with a loaded service and wallet but an empty ad list. emptyTitle and emptySubtitle are
     * set here for that case, and the other texts keep their {…} placeholders as written.
     */
    private val emptyListPreview: @Composable () -> Unit = {
        WalletApplyScreen(
            state = WalletApplyState(
                "premium_top",
                WalletService(
                    type = WalletServiceType.PREMIUM_TOP,
                    name = "VIP",
                    title = "Raise to VIP",
                    badgeColor = "#E80000",
                ),
                Wallet(balance = 285.00, balanceFormatted = "€285.00", currency = "EUR"),
                emptyList(),
                uiTexts = ScreenWalletApplyTexts(
                    title = "{service_name}",
                    checkboxSelectAll = "Select all",
                    buttonApply = "Apply {service_label} to {n} ads",
                    buttonApplyDisabled = "Apply {service_label}",
                    emptyTitle = "No eligible ads",
                    emptySubtitle = "None of your ads are eligible for this service",
                ),
            ),
            onBackClick = {},
            onSelectAllClick = {},
            onSortClick = {},
            onAdSelectChange = {},
            onApplyClick = {},
        )
    }
}

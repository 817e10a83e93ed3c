/*
 * Renders a screen where a seller picks which of their ads a wallet-paid promotion service is
 * applied to, driven entirely by a WalletApplyState and callbacks. WalletApplyScreen shows one of
 * three bodies: shimmer placeholders while loading, an empty-state message, or a lazy list with a
 * select-all and sort header above selectable ad cards. WalletApplyButton sits in the bottom bar,
 * and state.canApply decides whether it is enabled. Nothing here changes state: each user action
 * goes up through a callback, with the ad id where one applies. mockWalletApplyState builds a
 * sample state with three ads, two of them preselected.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.AdStatus
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.sellercabinet.ui.component.SortControlSection
import com.syverix.sellercabinet.ui.component.SortControlShimmer
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyFullWidthSpacerItem
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyShimmerDividerItem
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens

/**
 * The composable holds no state of its own, so selection, sorting and applying all live with the
 * caller. onAdClick defaults to a no-op, which lets callers leave card taps unhandled while still
 * receiving selection toggles through onAdSelectChange.
 */
@Composable
fun WalletApplyScreen(
    state: WalletApplyState,
    onBackClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onSortClick: () -> Unit,
    onAdSelectChange: (Long) -> Unit,
    onAdClick: (Long) -> Unit = {},
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                AppToolbar(
                    title = state.resolvedTitle,
                    icon = ArrowsAndActions24.IcArrowBackShort,
                    onNavigationIconClick = onBackClick,
                )
            }
        },
        bottomBar = {
            WalletApplyButton(
                buttonText = state.buttonText,
                canApply = state.canApply,
                isLoading = false,
                onClick = onApplyClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Loading is checked before isEmpty, so a state that is both loading and empty shows
            // the shimmer, not the empty message.
            if (state.isLoading) {
                Spacer(modifier = Modifier.height(Dimens.size4x))
                // This background uses the same top-rounded shape as the empty state below, so
                // switching between the two branches keeps the sheet outline in place.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            MaterialTheme.colorScheme.backgroundPrimary,
                            RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
                        ),
                ) {
                    item { SortControlShimmer() }
                    // Five placeholder rows are drawn whatever the real ad count is, and each gets
                    // its index 0 to 4.
                    items(5) { PackageApplyShimmerDividerItem(it) }
                }
            } else if (state.isEmpty) {
                Spacer(modifier = Modifier.height(Dimens.size4x))
                // When uiTexts is null the title falls back to an empty string, while the subtitle
                // is passed through as is and may be null.
                EmptyStateContent(
                    modifier = Modifier.fillMaxSize(),
                    title = state.uiTexts?.emptyTitle ?: "",
                    subtitle = state.uiTexts?.emptySubtitle,
                    shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
                )
            } else {
                // The list itself paints no background. Each card's Column paints
                // backgroundPrimary, so the secondary container colour shows around the rounded
                // bottom of the last card.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { PackageApplyFullWidthSpacerItem() }

                    item {
                        // selectableCount is the full size of state.ads and does not look at each
                        // ad's isSelectable flag. The sort control appears only when there is at
                        // least one sort option.
                        SortControlSection(
                            selectedCount = state.selectedCount,
                            selectableCount = state.ads.size,
                            allSelected = state.isAllSelected,
                            selectAllText = state.uiTexts?.checkboxSelectAll ?: "",
                            sortLabel = state.sortLabel,
                            showSortOption = state.sortOptions.isNotEmpty(),
                            onSelectAllClick = onSelectAllClick,
                            onSortClick = onSortClick,
                        )
                    }

                    // Items are keyed by ad.id, so a card keeps its identity when sorting reorders
                    // the list. LazyColumn requires keys to be unique, so two ads with the same id
                    // would fail at layout.
                    itemsIndexed(
                        items = state.ads,
                        key = { _, ad -> ad.id },
                    ) { index, ad ->
                        val isLast = index == state.ads.lastIndex
                        // Only the last card gets rounded bottom corners; the rest stay square.
                        val shape = if (isLast) {
                            RoundedCornerShape(bottomStart = Dimens.size4x, bottomEnd = Dimens.size4x)
                        } else {
                            RoundedCornerShape(0.dp)
                        }
                        Column(
                            modifier = Modifier.background(
                                color = MaterialTheme.colorScheme.backgroundPrimary,
                                shape = shape,
                            ),
                        ) {
                            // The checked state comes from membership in selectedAdIds. The
                            // callbacks capture ad.id and pass only that id, so the caller decides
                            // how to toggle. In the mock, ads 1 and 2 render checked and ad 3 does
                            // not.
                            ListingCard(
                                ad = ad,
                                checked = state.selectedAdIds.contains(ad.id),
                                onSelectChange = { onAdSelectChange(ad.id) },
                                onClick = { onAdClick(ad.id) },
                            )
                            // Dividers go only between consecutive cards, so three ads get two
                            // dividers and nothing crosses the last card's rounded bottom edge.
                            if (!isLast) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                                    thickness = Dimens.size1dp,
                                    color = MaterialTheme.colorScheme.borderDefault,
                                )
                            }
                        }
                    }

                    // Adds trailing space after the last card so it does not sit flush against the
                    // bottom bar.
                    item { Spacer(modifier = Modifier.height(Dimens.size4x)) }
                }
            }
        }
    }
}

/**
 * Draws a full-width button inside a padded strip on the primary background. The button is enabled
 * only when canApply is true, and its label and loading flag come straight from the caller.
 */
@Composable
private fun WalletApplyButton(
    buttonText: String,
    canApply: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
    ) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size12x),
            text = buttonText,
            enabled = canApply,
            isLoading = isLoading,
            onClick = { onClick() },
        )
    }
}

/**
 * Sample state made of one VIP service, a €285.00 wallet and three active, selectable ads, of
 * which only the first carries an existing promotion. The date_desc sort option is the only one
 * flagged true, and it matches currentSortKey. The text templates keep brace placeholders such as
 * {service_name} and {n} exactly as written.
 */
internal fun mockWalletApplyState(): WalletApplyState = WalletApplyState(
    serviceType = "premium_top",
    service = WalletService(
        type = WalletServiceType.PREMIUM_TOP,
        name = "VIP",
        title = "Raise to VIP",
        badgeColor = "#E80000",
    ),
    wallet = Wallet(
        balance = 285.0,
        currency = "EUR",
        balanceFormatted = "€285.00",
    ),
    ads = listOf(
        MyAd(
            id = 1L,
            title = "Mercedes-Benz G-Class 4,0L 2026",
            price = "€285.000",
            priceRaw = 285000.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = AdPromotion(
                type = PromotionType.PREMIUM_TOP,
                label = "VIP",
                color = "#FF0000",
                expires = "VIP until 14.04.2026, 17:29",
            ),
            isSelectable = true,
        ),
        MyAd(
            id = 2L,
            title = "BMW X6 3,0L 2022",
            price = "€61.500",
            priceRaw = 61500.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = null,
            isSelectable = true,
        ),
        MyAd(
            id = 3L,
            title = "Toyota Aqua 1,5L 2019",
            price = "€9.300",
            priceRaw = 9300.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = null,
            isSelectable = true,
        ),
    ),
    selectedAdIds = setOf<Long>(1L, 2L),
    sortOptions = listOf(
        SortOption("date_desc", "Newest first", true),
        SortOption("date_asc", "Oldest first", false),
        SortOption("price_asc", "Price: Low to High", false),
        SortOption("price_desc", "Price: High to Low", false),
    ),
    currentSortKey = "date_desc",
    uiTexts = ScreenWalletApplyTexts(
        title = "{service_name}",
        checkboxSelectAll = "Select all",
        buttonApply = "Apply {service_label} to {n} ads",
        buttonApplyDisabled = "Apply {service_label}",
        emptyTitle = "No eligible ads",
        emptySubtitle = "None of your ads are eligible for this service",
    ),
)

/*
 * Renders a screen for picking listings from a paged list and applying them to a package, driven
 * entirely by a PackageApplyState and a set of callbacks. The top bar always shows the title, a
 * slot subtitle and a progress bar. The body is chosen in a fixed order: loading placeholders
 * first, then the empty state, then the content list. The content list stacks an optional
 * dismissible banner, a select-all and sort header, the listing cards and a paging row that
 * requests more items. An apply button slides up over the list's bottom edge while the state
 * allows applying, and the list's bottom padding animates with it so the last cards stay
 * reachable. The only state held here is that animated padding.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.accentGraphite
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.InfoBanner
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.sellercabinet.ui.component.SortControlSection
import com.syverix.sellercabinet.ui.screen.promotion.SlotProgressBar
import com.syverix.sellercabinet.ui.screen.promotion.apply.ApplyPromoTestTags
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens

/**
 * Stateless: every flag, text and list comes from state, and every user action goes out through a
 * callback. onAdSelectChange and onAdClick receive only the listing id. onAdClick and onLoadMore
 * default to no-ops.
 */
@Composable
fun PackageApplyScreen(
    state: PackageApplyState,
    onBackClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onAdSelectChange: (Long) -> Unit,
    onAdClick: (Long) -> Unit = {},
    onSortClick: () -> Unit,
    onDismissInfoBanner: () -> Unit,
    onApplyClick: () -> Unit,
    onLoadMore: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The target matches the height of ApplyButton's area: a button of size12x plus size4x padding
    // above and below it. It falls to 0 when the button is hidden. Because the value animates, the
    // list's bottom inset grows and shrinks while the button slides, instead of jumping.
    val bottomPadding by animateDpAsState(
        targetValue = if (state.canApply) Dimens.size12x + Dimens.size4x * 2 else 0.dp,
        label = "bottomPadding",
    )

    Scaffold(
        modifier = modifier.testTag("apply_promo_screen"),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                AppToolbar(
                    title            = state.screenTitle,
                    subtitle         = state.slotsLabel,
                    icon             = ArrowsAndActions24.IcArrowBackShort,
                    onNavigationIconClick = onBackClick,
                )
                SlotProgressBar(
                    progress = state.progressPercent,
                    modifier = Modifier
                        .testTag("apply_promo_package_slot_progress")
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
    ) { padding ->
        when {
            // ── Loading ──────────────────────────────────────────────────────────
            state.isLoading -> {
                // This branch is tested first, so a state that is both loading and empty shows
                // placeholders rather than the empty screen.
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                MaterialTheme.colorScheme.backgroundPrimary,
                                RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
                            ),
                    ) {
                        // The placeholders mirror the content layout: one shimmer for the sort
                        // header, then five list rows. Each row receives its index.
                        item { PackageApplySortControlShimmerItem() }
                        items(5) { PackageApplyShimmerDividerItem(it) }
                    }
                }
            }

            // ── Empty ────────────────────────────────────────────────────────────
            state.isEmpty -> {
                // uiTexts may be null. In that case the title falls back to an empty string and
                // the subtitle is passed as null.
                val texts = state.uiTexts
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                    EmptyStateContent(
                        title    = texts?.emptyTitle ?: "",
                        subtitle = texts?.emptySubtitle,
                        shape    = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            // ── Content ──────────────────────────────────────────────────────────
            else -> {
                // A Box, rather than a Column, lets the apply button overlay the bottom of the
                // list instead of taking space below it.
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    LazyColumn(
                        modifier        = Modifier.fillMaxSize(),
                        contentPadding  = PaddingValues(bottom = bottomPadding),
                    ) {
                        item { PackageApplyFullWidthSpacerItem() }

                        // The banner needs both the visibility flag and a non-null banner text.
                        // The same condition is computed again for the header below, so the two
                        // must change together.
                        if (state.isInfoBannerVisible && state.uiTexts?.infoBanner != null) {
                            item {
                                // The banner container takes the rounded top corners of the white
                                // card. This is why the sort header below drops its own rounding
                                // when the banner is present.
                                Box(
                                    modifier = Modifier
                                        .testTag("apply_promo_package_info_banner")
                                        .fillMaxWidth()
                                        .background(
                                            MaterialTheme.colorScheme.backgroundPrimary,
                                            RoundedCornerShape(
                                                topStart = Dimens.size4x,
                                                topEnd   = Dimens.size4x,
                                            ),
                                        )
                                        .padding(Dimens.size2x),
                                ) {
                                    InfoBanner(
                                        text       = state.uiTexts.infoBanner,
                                        onDismiss  = onDismissInfoBanner,
                                    )
                                }
                            }
                        }

                        item {
                            // With a banner above it, the header joins the banner's card and is
                            // drawn without rounding. Without a banner, the header itself starts
                            // the card and is rounded.
                            val isTabs = state.isInfoBannerVisible && state.uiTexts?.infoBanner != null
                            SortControlSection(
                                selectedCount  = state.selectedCount,
                                selectableCount = state.ads.size,
                                allSelected    = state.isAllSelected,
                                selectAllText  = state.uiTexts?.checkboxSelectAll ?: "",
                                sortLabel      = state.sortLabel,
                                rounded        = !isTabs,
                                onSelectAllClick = onSelectAllClick,
                                onSortClick      = onSortClick,
                            )
                        }

                        // Keying by ad.id keeps each card's identity when sorting or paging
                        // reorders the list. Ids must be unique within ads, because LazyColumn
                        // rejects duplicate keys.
                        itemsIndexed(
                            items = state.ads,
                            key   = { _, ad -> ad.id },
                        ) { index, ad ->
                            val isLast = index == state.ads.lastIndex
                            Column(
                                modifier = Modifier
                                    .testTag(ApplyPromoTestTags.adCard(ad.id))
                                    .background(
                                        MaterialTheme.colorScheme.backgroundPrimary,
                                        if (isLast) RoundedCornerShape(
                                            bottomStart = Dimens.size4x,
                                            bottomEnd   = Dimens.size4x,
                                        ) else RoundedCornerShape(0.dp),
                                    ),
                            ) {
                                // The checked state is read from selectedAdIds. The select
                                // callback ignores the value ListingCard reports and forwards only
                                // the id, so the state decides the new selection.
                                ListingCard(
                                    ad             = ad,
                                    checked        = state.selectedAdIds.contains(ad.id),
                                    onSelectChange = { onAdSelectChange(ad.id) },
                                    onClick        = { onAdClick(ad.id) },
                                )
                                if (!isLast) {
                                    HorizontalDivider(
                                        modifier  = Modifier.padding(horizontal = Dimens.size4x),
                                        thickness = Dimens.size1dp,
                                        color     = MaterialTheme.colorScheme.borderDefault,
                                    )
                                }
                            }
                        }

                        // The paging row exists only while more pages remain and no page request
                        // is in flight. During a load it leaves the list, and it comes back if
                        // hasMore is still true afterwards.
                        if (state.hasMore && !state.isLoadingMore) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                                        .padding(Dimens.size4x),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        color    = MaterialTheme.colorScheme.accentGraphite,
                                        modifier = Modifier.size(Dimens.size6x),
                                    )
                                }
                                // Keyed on Unit, so the effect runs once each time this lazy item
                                // enters composition. In practice that happens when it scrolls
                                // near the viewport, which makes onLoadMore fire once per
                                // appearance of the row rather than on every recomposition.
                                LaunchedEffect(Unit) { onLoadMore() }
                            }
                        }

                        // Trailing gap after the last card. It sits inside the list, so the
                        // animated bottom padding is added on top of it.
                        item { Spacer(modifier = Modifier.height(Dimens.size8x)) }
                    }

                    // The lambda returns the full height as the offset, so the button enters from
                    // just below the screen edge and leaves the same way.
                    AnimatedVisibility(
                        visible  = state.canApply,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter    = slideInVertically { it },
                        exit     = slideOutVertically { it },
                    ) {
                        // While applying, the button is disabled and shows its loading state, so
                        // repeated taps do not reach onApplyClick.
                        ApplyButton(
                            text     = state.buttonText,
                            enabled  = !state.isApplying,
                            loading  = state.isApplying,
                            count    = state.selectedCount,
                            onClick  = onApplyClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the bottom action area: a full-width strip with the primary background and size4x
 * padding on every side, around a button of height size12x. This total height is what
 * PackageApplyScreen reserves as bottom padding.
 */
@Composable
private fun ApplyButton(
    text: String,
    enabled: Boolean,
    loading: Boolean,
    count: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
    ) {
        // The semantics block calls ApplyPromoTestTags' setSelectedAdCount with count. Bringing
        // ApplyPromoTestTags into scope with with() is what allows that call inside the block, so
        // the count is published on this button's semantics node next to its test tag.
        PrimaryButton(
            text     = text,
            enabled  = enabled,
            isLoading = loading,
            onClick  = onClick,
            modifier = Modifier
                .testTag("apply_promo_apply_button")
                .semantics { with(ApplyPromoTestTags) { setSelectedAdCount(count) } }
                .fillMaxWidth()
                .height(Dimens.size12x),
        )
    }
}

/*
 * Renders the promotion screen from a PromotionState: a toolbar with back navigation and a lazy
 * list that shows shimmer placeholders while the first blocks load, then turns each block into a
 * section header followed by package offer cards or wallet service cards. Clicks are not handled
 * here; they are passed out through the callbacks with the chosen VasPackage or WalletService.
 * Wallet service cards pick their badge from the service type and an optional hex color sent with
 * the service, falling back to the brand color. A preview and a mock state builder supply sample
 * data.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.icons._24.card.icCalendar
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.iconBlackApplied
import com.syverix.palette.iconSecondary
import com.syverix.palette.iconWhiteApplied
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.promotion.PackagesBlock
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.WalletBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.domain.model.promotion.WalletServicesBlock
import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.ui.component.BadgeContent
import com.syverix.sellercabinet.ui.component.PackageOfferCard
import com.syverix.sellercabinet.ui.component.PackageOfferCardShimmer
import com.syverix.sellercabinet.ui.component.PromotionServiceBadge
import com.syverix.sellercabinet.ui.component.SectionHeaderShimmer
import com.syverix.sellercabinet.ui.component.WalletServiceCardShimmer
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography

/**
 * Holds no state of its own, so what it draws depends only on the given state, and every user
 * action leaves through the callbacks.
 */
@Composable
fun PromotionScreen(
    state: PromotionState,
    onBackClick: () -> Unit,
    onPackageClick: (VasPackage) -> Unit,
    onWalletServiceClick: (WalletService) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null uiTexts gives an empty title and subtitle, so the toolbar and its back button are
    // usable before the texts arrive.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.uiTexts?.title ?: "",
                subtitle = state.uiTexts?.subtitle ?: "",
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = onBackClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // The leading spacer adds to the spacedBy gap, so the first item sits further from the
            // toolbar than items sit from each other.
            item { Spacer(modifier = Modifier.height(Dimens.size2x)) }

            // Placeholders appear only when loading and no blocks exist yet; during a reload with
            // blocks present, the old blocks stay on screen. The skeleton mirrors the expected
            // layout: a header with two package cards, then a header with three wallet service
            // cards.
            if (state.isLoadingBlocks && state.blocks.isEmpty()) {
                // Skeleton while blocks are loading
                item { SectionHeaderShimmer() }
                items(2) { PackageOfferCardShimmer() }
                item { Spacer(modifier = Modifier.height(Dimens.size2x)) }
                item { SectionHeaderShimmer() }
                items(3) { WalletServiceCardShimmer() }
            } else {
                // The index is the block's position in state.blocks, counting blocks that render
                // nothing. For example, with blocks [WalletBlock, PackagesBlock], the packages
                // header has index 1 and still gets its top spacer, although it is the first
                // visible section.
                state.blocks.forEachIndexed { index, block ->
                    when (block) {
                        is WalletServicesBlock -> {
                            // Services whose type is not known are dropped. If none remain, the
                            // whole section is omitted, header included.
                            val knownServices = block.walletServices.filter { it.type.isKnown }
                            if (knownServices.isNotEmpty()) {
                                // Header keys depend only on block position. Each index takes
                                // exactly one branch, so the two header patterns cannot produce
                                // the same key.
                                item(key = "header_$index") {
                                    if (index > 0) {
                                        Spacer(modifier = Modifier.height(Dimens.size2x))
                                    }
                                    SectionHeader(block.title, block.subtitle)
                                }
                                // Lazy list keys must be unique across the whole list, so each
                                // slug may appear only once across all wallet service blocks. The
                                // click lambda captures its own service, so the callback receives
                                // the tapped item.
                                items(
                                    knownServices,
                                    key = { "service_${it.type.slug}" },
                                ) { service ->
                                    WalletServiceCard(
                                        service = service,
                                        onClick = { onWalletServiceClick(service) },
                                    )
                                }
                            }
                        }

                        is PackagesBlock -> {
                            // An empty packages list hides the section entirely, header included,
                            // just as an empty filtered wallet list does.
                            if (block.packages.isNotEmpty()) {
                                item(key = "header_$index") {
                                    if (index > 0) {
                                        Spacer(modifier = Modifier.height(Dimens.size2x))
                                    }
                                    SectionHeader(block.title, block.subtitle)
                                }
                                // Package ids must likewise be unique across all package blocks,
                                // since they form the item keys. PackageOfferCard receives
                                // onPackageClick directly and passes the package back itself.
                                items(
                                    block.packages,
                                    key = { "package_${it.id}" },
                                ) { vasPackage ->
                                    PackageOfferCard(
                                        vasPackage = vasPackage,
                                        onClick = onPackageClick,
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                }
                            }
                        }

                        is WalletBlock -> { /* not listed on this screen */
                        }
                    }
                }
            }
            // Trailing space after the last item, larger than the gap between items.
            item { Spacer(modifier = Modifier.height(Dimens.size10x)) }
        }
    }
}

/**
 * The title is always shown. A second line appears only for a non-null subtitle; an empty string
 * still adds an empty Text.
 */
@Composable
private fun SectionHeader(
    title: String,
    subtitle: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.size2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4,
        )
        subtitle?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}

/**
 * Bundles what a badge shows with its two colors, so WalletServiceCard can choose all three per
 * service type in one place.
 */
private data class BadgeStyle(
    val content: BadgeContent,
    val backgroundColor: Color,
    val contentColor: Color,
)

// Parses an "RRGGBB" hex string (optional '#') as an opaque color; null if malformed.
private fun parseHexColor(hex: String): Color? = try {
    /**
     * Example: "#E80000" becomes "E80000", then "FFE80000", which parses to 0xFFE80000. The FF
     * prefix fills the alpha byte, so the color is fully opaque.
     */
    val cleaned = hex.removePrefix("#")
    /**
     * Shorthand forms like "#FFF" and 8-digit forms that carry their own alpha fail here. The
     * thrown IllegalArgumentException is caught and yields null.
     */
    require(cleaned.length == 6)
    /**
     * Non-hex characters make toLong throw NumberFormatException, which the same catch turns into
     * null.
     */
    Color(("FF" + cleaned).toLong(16))
} catch (e: Exception) {
    null
}

@Composable
private fun WalletServiceCard(
    service: WalletService,
    onClick: () -> Unit,
) {
    // A missing or malformed badgeColor both fall back to the theme's brand color.
    val apiColor = service.badgeColor?.let { parseHexColor(it) }
    val backgroundColor = apiColor ?: MaterialTheme.colorScheme.brandColor()
    // UPDATE shows a calendar icon and ignores name; the mock gives it an empty name. The other
    // two types show the name as text, with black content for TOP and white for PREMIUM_TOP.
    val badgeStyle: BadgeStyle? = when (service.type) {
        WalletServiceType.UPDATE -> BadgeStyle(
            content = BadgeContent.Icon(Card24.icCalendar),
            backgroundColor = backgroundColor,
            contentColor = iconWhiteApplied,
        )
        WalletServiceType.PREMIUM_TOP -> BadgeStyle(
            content = BadgeContent.Text(service.name),
            backgroundColor = backgroundColor,
            contentColor = iconWhiteApplied,
        )
        WalletServiceType.TOP -> BadgeStyle(
            content = BadgeContent.Text(service.name),
            backgroundColor = backgroundColor,
            contentColor = iconBlackApplied,
        )
        else -> null
    }
    // Any other type renders nothing, even if isKnown admits it. Its lazy list item still exists
    // but is empty, and it still gets the list's spacing.
    if (badgeStyle == null) return
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfacePrimary,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size3x,
                    end = Dimens.size2x,
                    bottom = Dimens.size3x,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PromotionServiceBadge(
                content = badgeStyle.content,
                background = badgeStyle.backgroundColor,
                color = badgeStyle.contentColor,
            )
            Spacer(modifier = Modifier.width(Dimens.size3x))
            // weight(1f) gives the title all width left after the badge and the chevron. A long
            // title is cut to one ellipsized line, and the chevron stays at the end.
            Text(
                text = service.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The chevron is decorative, with a null contentDescription. The click is handled by
            // the enclosing Card.
            Box(
                modifier = Modifier.padding(Dimens.size2x),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = ArrowsAndActions24.icChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconSecondary,
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSelectPromotionScreen() {
    // Feeds the mock state to the screen with no-op callbacks so the loaded layout can be
    // previewed.
    PromotionScreen(
        state = mockSelectPromotionState(),
        onBackClick = {},
        onPackageClick = {},
        onWalletServiceClick = {},
    )
}

/**
 * Covers both rendered block kinds. The wallet services use all three badge types, and the one
 * with a null badgeColor shows the brand-color fallback. With isLoadingBlocks false, the skeleton
 * branch is skipped.
 */
internal fun mockSelectPromotionState() = PromotionState(
    blocks = listOf(
        PackagesBlock(
            title = "Package offer",
            subtitle = "Promote ads corresponding to packages",
            packages = listOf(
                VasPackage(
                    id = 1,
                    serviceLabel = "VIP",
                    serviceType = PromotionType.PREMIUM_TOP,
                    name = "VIP for 5 days",
                    categoryName = "Motors • Cars",
                    period = "Until 31 January",
                    slotsTotal = 5,
                    slotsUsed = 0,
                    slotsLabel = "0 of 5 slots used",
                    progressPercent = 85,
                ),
                VasPackage(
                    id = 2,
                    serviceLabel = "TOP",
                    serviceType = PromotionType.TOP,
                    name = "TopAd for 5 days",
                    categoryName = "Motors • Car rentals",
                    period = "Until 17 July",
                    slotsTotal = 5,
                    slotsUsed = 0,
                    slotsLabel = "0 of 5 slots used",
                    progressPercent = 30,
                ),
            ),
        ),
        WalletServicesBlock(
            title = "Payable from your wallet",
            subtitle = "Ads that are not included in the package promotion",
            walletServices = listOf(
                WalletService(
                    type = WalletServiceType.PREMIUM_TOP,
                    name = "VIP",
                    title = "Raise to VIP",
                    badgeColor = "#E80000",
                ),
                WalletService(
                    type = WalletServiceType.TOP,
                    name = "TOP",
                    title = "Raise to top",
                    badgeColor = "#FAC031",
                ),
                WalletService(
                    type = WalletServiceType.UPDATE,
                    name = "",
                    title = "Update date",
                    badgeColor = null,
                ),
            ),
        ),
    ),
    isLoading = false,
    isLoadingBlocks = false,
    uiTexts = ScreenPromotionTexts(title = "Promotion", subtitle = "My ads"),
)

/*
 * Draws a static loading placeholder for the seller card screen, stacking a header, a tab strip, a
 * filter row and a two-column item grid from top to bottom. SellerCardContentShimmer reads one
 * colour, backgroundTertiary, from the theme and hands it to every section, so all placeholder
 * blocks share it while the page behind them uses backgroundPrimary. Each block is a ShimmerEffect
 * given a chain of size, clip and background, and clip comes before background so the fill is
 * drawn inside the rounded or circular shape. The only state is the grid's scroll position, and
 * the call order in the outer Column sets the order of the sections on screen.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.storybook.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Fixed placeholder sizes shared by the private sections below; the grid image is the only one
 * given as a ratio instead of a dp size.
 */
private val AvatarShimmerSize = 120.dp
/**
 * Width divided by height for each grid image, so the image is wider than tall: an item 160.dp
 * wide gets an image about 130.dp tall.
 */
private val GridItemImageAspectRatio = 1.2307693f
private val StatsItemWidth = 60.dp
/**
 * Shared by all three tab bars so they line up as one even strip.
 */
private val TabShimmerHeight = 14.dp
private val FilterChipWidth = 80.dp
/**
 * Also sets the chips' corner radius, which is half this height, so a 32.dp chip gets 16.dp
 * corners and fully rounded ends.
 */
private val FilterChipHeight = 32.dp

/**
 * The caller's modifier is applied before fillMaxSize and the page background, so the caller can
 * constrain or offset the whole placeholder.
 */
@Composable
fun SellerCardContentShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read inside the Column's content so it follows the current MaterialTheme; this one value
        // is reused by every section.
        val shimmerColor = MaterialTheme.colorScheme.backgroundTertiary
        HeaderShimmer(shimmerColor)
        TabsShimmer(shimmerColor)
        FilterRowShimmer(shimmerColor)
        // Placed last; its Column scrolls vertically, so the grid rows can reach past the bottom
        // of the screen and still be scrolled into view.
        GridShimmer(shimmerColor)
    }
}

/**
 * Centres the avatar, a name bar and a row of stat blocks; the two padding calls add up, the first
 * giving the sides and the second the top and bottom.
 */
@Composable
private fun HeaderShimmer(
    shimmerColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size8x)
                .padding(top = Dimens.size4x, bottom = Dimens.size6x),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Avatar
        ShimmerEffect(
            modifier =
                Modifier
                    .size(AvatarShimmerSize)
                    .clip(CircleShape)
                    .background(shimmerColor),
        )

        // The name bar after this gap takes half the width left inside the header's horizontal
        // padding.
        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Name
        ShimmerEffect(
            modifier =
                Modifier
                    .fillMaxWidth(0.5f)
                    .height(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )

        Spacer(modifier = Modifier.height(Dimens.size4x))

        // Stats row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Three identical StatsItemWidth blocks with two size6x gaps; Arrangement.Center keeps
            // the 180.dp of blocks plus both gaps centred at any screen width.
            ShimmerEffect(
                modifier =
                    Modifier
                        .width(StatsItemWidth)
                        .height(Dimens.size10x)
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(shimmerColor),
            )
            Spacer(modifier = Modifier.width(Dimens.size6x))
            ShimmerEffect(
                modifier =
                    Modifier
                        .width(StatsItemWidth)
                        .height(Dimens.size10x)
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(shimmerColor),
            )
            Spacer(modifier = Modifier.width(Dimens.size6x))
            ShimmerEffect(
                modifier =
                    Modifier
                        .width(StatsItemWidth)
                        .height(Dimens.size10x)
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(shimmerColor),
            )
        }
    }
}

/**
 * Three bars of fixed, differing widths (80, 90 and 65 dp) stand in for tab labels; spacedBy puts
 * size8x only between neighbours, not at the ends.
 */
@Composable
private fun TabsShimmer(
    shimmerColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size8x),
        verticalAlignment = Alignment.Top,
    ) {
        ShimmerEffect(
            modifier =
                Modifier
                    .width(80.dp)
                    .height(TabShimmerHeight)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )
        ShimmerEffect(
            modifier =
                Modifier
                    .width(90.dp)
                    .height(TabShimmerHeight)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )
        ShimmerEffect(
            modifier =
                Modifier
                    .width(65.dp)
                    .height(TabShimmerHeight)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )
    }
}

/**
 * A circular icon followed by two pill-shaped chips, the first wider than the second; this row is
 * padded only at the start and top.
 */
@Composable
private fun FilterRowShimmer(
    shimmerColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size4x,
                ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Round icon
        ShimmerEffect(
            modifier =
                Modifier
                    .size(Dimens.size8x)
                    .clip(CircleShape)
                    .background(shimmerColor),
        )
        // Chips
        ShimmerEffect(
            modifier =
                Modifier
                    .width(110.dp)
                    .height(FilterChipHeight)
                    .clip(RoundedCornerShape(FilterChipHeight / 2))
                    .background(shimmerColor),
        )
        ShimmerEffect(
            modifier =
                Modifier
                    .width(FilterChipWidth)
                    .height(FilterChipHeight)
                    .clip(RoundedCornerShape(FilterChipHeight / 2))
                    .background(shimmerColor),
        )
    }
}

/**
 * Lays out a fixed three rows of two items; the counts come from repeat alone, so the grid does
 * not grow with screen height.
 */
@Composable
private fun GridShimmer(
    shimmerColor: Color,
    modifier: Modifier = Modifier,
) {
    // rememberScrollState keeps the scroll offset across recompositions while this placeholder
    // stays on screen.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 3 rows of 2 items
        repeat(3) {
            // Each row carries its own start, top and end padding, so rows are separated by the
            // top padding alone and the last row has no bottom padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(2) {
                    // weight(1f) on both items splits the row evenly: in a 360.dp row, the two
                    // size4x side paddings and one size2x gap are taken off first and the rest is
                    // halved.
                    GridItemShimmer(
                        shimmerColor = shimmerColor,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
private fun GridItemShimmer(
    shimmerColor: Color,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier carries the row's width share, and every child below sizes itself
    // against that width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Image
        ShimmerEffect(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(GridItemImageAspectRatio)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )

        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Title bar at 60% of the item width, taller than the line that follows it.
        ShimmerEffect(
            modifier =
                Modifier
                    .fillMaxWidth(0.6f)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )

        Spacer(modifier = Modifier.height(Dimens.size1x))

        // Second text line, wider at 85% of the item width but only size4x tall.
        ShimmerEffect(
            modifier =
                Modifier
                    .fillMaxWidth(0.85f)
                    .height(Dimens.size4x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(shimmerColor),
        )
    }
}

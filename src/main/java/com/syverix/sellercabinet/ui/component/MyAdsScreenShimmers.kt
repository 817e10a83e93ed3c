/*
 * Draws loading placeholders for the ads screen, built from rounded blocks in the tertiary
 * background colour with a ShimmerEffect laid over each. MyAdsLoadingContent stacks
 * FiltersSectionShimmer above a panel with rounded top corners that holds SortControlShimmer and a
 * run of ListingCardShimmer entries. FilterDropdownShimmer is the shared block used for every
 * dropdown slot. No state is kept, and all sizes come from Dimens.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.borderDefault
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Lays out two rows: the first has two equal dropdown blocks, and the second has one dropdown
 * block, a thin vertical separator and a square block.
 */
@Composable
fun FiltersSectionShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top,
        ) {
            // Giving both blocks weight(1f) splits the width left after the size2x spacing evenly
            // between them.
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
            // Builds a separator 1dp wide and size8x tall in the border colour, with size2x
            // padding on each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.size2x)
                    .width(Dimens.size1dp)
                    .height(Dimens.size8x)
                    .background(MaterialTheme.colorScheme.borderDefault),
            )
            // The square is size12x, the same height as the dropdown blocks, so the row lines up.
            // CenterVertically then centres the shorter separator against them.
            Box(
                modifier = Modifier
                    .size(Dimens.size12x)
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
            ) {
                // matchParentSize makes the shimmer cover the box without changing the box's
                // measured size, and the clip above keeps the shimmer inside the rounded corners.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}

/**
 * The caller's modifier is applied first, so a weight from the parent row sets the width and this
 * function adds only the height, clip and fill.
 */
@Composable
private fun FilterDropdownShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundTertiary),
    ) {
        ShimmerEffect(modifier = Modifier.matchParentSize())
    }
}

/**
 * count sets how many card placeholders appear. When count is zero or negative, repeat does
 * nothing, and only the filters and the sort placeholder show.
 */
@Composable
fun MyAdsLoadingContent(
    modifier: Modifier = Modifier,
    count: Int = 5,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FiltersSectionShimmer()
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size4x))
        // Clipping before the background is what rounds the panel's top two corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x))
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size2x))
            SortControlShimmer()
            repeat(count) { index ->
                ListingCardShimmer()
                // Divider only between cards, not after the last one
                if (index < count - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                        thickness = Dimens.size1dp,
                        color = MaterialTheme.colorScheme.borderDefault,
                    )
                }
            }
        }
    }
}

/*
 * Draws two stateless loading placeholders, one for a sort control bar and one for a listing card
 * row, out of grey rounded blocks. Every block follows the same recipe: a fixed or fractional
 * size, a rounded clip, the theme's tertiary background, and a ShimmerEffect stretched over it.
 * The composables share no state and need no call order, so each can be placed on its own or
 * repeated, for example once per row in a list.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.backgroundTertiary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Mirrors a bar with a small square and a wider label grouped on the left, and a shorter block
 * pushed to the right edge.
 */
@Composable
fun SortControlShimmer() {
    // SpaceBetween puts the inner group against the start edge and the last block against the end
    // edge, leaving all free width between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background so the fill is cut to the rounded shape; with
            // the order reversed, square corners would show.
            Box(
                modifier = Modifier
                    .size(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                // Because matchParentSize is measured after the Box, the shimmer takes the Box's
                // size without enlarging it, and it is drawn inside the clip, so it keeps the
                // rounded corners.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Box(
                modifier = Modifier
                    .width(Dimens.size20x)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
        Box(
            modifier = Modifier
                .width(Dimens.size12x)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

/**
 * Lays out a small square, a larger thumbnail square, then three stacked text lines of falling
 * height.
 */
@Composable
fun ListingCardShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before size, so the Box grows by the top padding and the visible
        // square starts that far below the row's top edge rather than at it.
        Box(
            modifier = Modifier
                .padding(top = Dimens.size7x)
                .size(Dimens.size6x)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        
        Spacer(modifier = Modifier.width(Dimens.size2x))
        
        Box(
            modifier = Modifier
                .size(Dimens.size20x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        
        Spacer(modifier = Modifier.width(Dimens.size2x))
        
        // The weight lets the column take whatever width remains after the two squares and two
        // spacers, so the line fractions below are shares of that remaining width.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x)
        ) {
            // With a remaining width of 200dp, the three lines come out 80dp, 180dp and 140dp
            // wide, giving the ragged edge of real text.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(Dimens.size4x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}

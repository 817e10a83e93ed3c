/*
 * Builds skeleton placeholders as top-level composable lambdas that can be passed as slot content.
 * The two ColumnScope lambdas draw a list-row skeleton and a card skeleton from clipped boxes
 * filled with the tertiary background, each overlaid by a ShimmerEffect. The last three lambdas
 * only forward to other shimmer composables.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
 * The ColumnScope receiver means this must be invoked inside a Column, while the Row itself fills
 * that column's width.
 */
private val rowShimmerLambda: @Composable (ColumnScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.size4x,
                top = Dimens.size3x,
                end = Dimens.size2x,
                bottom = Dimens.size3x,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // matchParentSize lets the shimmer take the Box's size without adding to it, so the Box
        // modifiers alone set the layout footprint.
        Box(
            modifier = Modifier
                .size(Dimens.size10x)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        Spacer(modifier = Modifier.width(Dimens.size3x))
        // weight(1f) gives this bar all the width left after the circle, the spacers and the
        // trailing slot, so the row adapts to any width.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(Dimens.size6x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        // This gap and the icon-sized spacer below reserve the width a loaded row's trailing icon
        // takes, so the bar stops short of it.
        Spacer(modifier = Modifier.width(Dimens.size4x))
        // Placeholder keeping room for the trailing icon
        Spacer(modifier = Modifier.size(Dimens.iconSize))
    }
}

/**
 * Three bars are stacked with equal spacing and fractional widths of the padded inner width; for
 * example, a 300 dp inner width gives bars of 210, 150 and 300 dp.
 */
private val cardShimmerLambda: @Composable (ColumnScope.() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(Dimens.size6x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        // The thinnest bar uses a smaller corner radius to match its small height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size2x)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary),
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

/**
 * Each wrapper is a single top-level instance, so passing it as a slot argument hands over the
 * same lambda object every time.
 */
private val sectionHeaderShimmerLambda: @Composable () -> Unit = {
    SectionHeaderShimmer()
}

private val walletServiceCardShimmerLambda: @Composable () -> Unit = {
    WalletServiceCardShimmer()
}

private val packageOfferCardShimmerLambda: @Composable () -> Unit = {
    PackageOfferCardShimmer()
}

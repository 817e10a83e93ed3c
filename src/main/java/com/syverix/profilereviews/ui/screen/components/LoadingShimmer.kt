/*
 * Draws a static loading placeholder made of three stacked blocks, each with the primary
 * background color and inner padding, separated by thin gaps. Each block holds two shorter bars
 * and one tall full-width bar, all drawn by the private bar helper. That helper sizes a rounded
 * bar by width fraction and height and fills it with the secondary background color. No state or
 * animation is involved.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.aldenex.Dimens

private val LINE_HEIGHT = 14.dp
private val ACTION_LINE_HEIGHT = 40.dp
private val LINE_RADIUS = 8.dp

@Composable
fun LoadingShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        repeat(3) { index ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(Dimens.size4x)
            ) {
                ShimmerLine(fraction = 0.7f)
                Spacer(Modifier.height(Dimens.size2x))
                ShimmerLine(fraction = 0.5f)
                Spacer(Modifier.height(Dimens.size4x))
                // The last bar spans the full width at ACTION_LINE_HEIGHT (40dp) instead of the
                // 14dp default.
                ShimmerLine(fraction = 1f, height = ACTION_LINE_HEIGHT)
            }
            // Separator between placeholder cards, not after the last one
            if (index < 2) {
                Spacer(Modifier.height(Dimens.size1x))
            }
        }
    }
}

@Composable
private fun ShimmerLine(
    fraction: Float,
    height: Dp = LINE_HEIGHT,
) {
    // fillMaxWidth(fraction) takes that share of the width left after the block's padding, so 0.7f
    // of a 300dp inner area gives 210dp. clip runs before background so the fill gets the 8dp
    // rounded corners.
    Spacer(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .height(height)
            .clip(RoundedCornerShape(LINE_RADIUS))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    )
}

package com.syverix.designsystem.components.skeleton

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

/**
 * Loading skeleton primitives — `SkeletonLine` / `SkeletonBlock` / `SkeletonCircle`.
 *
 * Animates a shimmer gradient across a `background.tertiary` base. Use to mark text or image
 * placeholders during loading. Match the underlying text/avatar/card dimensions so the
 * layout doesn't reflow when content arrives.
 */

private val shimmerColors = listOf(
    Color.White.copy(alpha = 0f),
    Color.White.copy(alpha = 0.4f),
    Color.White.copy(alpha = 0f),
)

@Suppress("MagicNumber")
@Composable
private fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "skeleton-shimmer")
    // With Restart, the value jumps back to -600 after each 1.6 s sweep rather than sweeping back.
    val translate by transition.animateFloat(
        initialValue = -600f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_600, easing = EaseInOut),
            repeatMode = RepeatMode.Restart,
        ),
        label = "skeleton-shimmer-translate",
    )
    // The band is 600 px wide and its left edge runs from -600 to 1200, so each sweep starts fully
    // left of the shape and ends 1200 px to its right. Offsets are pixels, not dp.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translate, 0f),
        end = Offset(translate + 600f, 0f),
    )
}

@Composable
private fun SkeletonShape(
    modifier: Modifier,
    shape: Shape,
) {
    // Each shape gets its own transition, so shapes composed at different times shimmer out of
    // step.
    val brush = shimmerBrush()
    // Clipping comes before both backgrounds, so the base and the shimmer follow the shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(DsTheme.colors.background.tertiary),
    ) {
        // The brush fades to transparent at both ends, so the base shows outside the band.
        Box(
            Modifier
                .fillMaxSize()
                .background(brush),
        )
    }
}

/** A small placeholder block (e.g. badge, value, button shape). */
@Composable
public fun SkeletonBlock(
    modifier: Modifier = Modifier,
    width: Dp = 200.dp,
    height: Dp = 80.dp,
) {
    SkeletonShape(modifier.size(width, height), AppRadius.controlMdShape)
}

/** A circular placeholder (e.g. an avatar). */
@Composable
public fun SkeletonCircle(
    modifier: Modifier = Modifier,
    diameter: Dp = 40.dp,
) {
    // On a square size, pillShape yields a circle.
    SkeletonShape(modifier.size(diameter), AppRadius.pillShape)
}

/** A text-line placeholder. */
@Composable
public fun SkeletonLine(
    modifier: Modifier = Modifier,
    width: Dp = 200.dp,
    height: Dp = 16.dp,
) {
    SkeletonShape(modifier.size(width, height), AppRadius.controlSmShape)
}

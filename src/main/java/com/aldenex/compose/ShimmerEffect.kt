package com.aldenex.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private val shimmerColors = listOf(
    Color.White.copy(alpha = 0f),
    Color.White.copy(alpha = 0.5f),
    Color.White.copy(alpha = 0f),
)

/**
 * A loading placeholder: a light band sweeps left to right over whatever the modifier draws (its
 * size, clip and background), once every durationMillis.
 */
@Composable
fun ShimmerEffect(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The 400 px band starts fully left of the box and leaves 1000 px to the right of its start.
    val translate by transition.animateFloat(
        initialValue = -400f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmer-translate",
    )
    Box(
        modifier = modifier.background(
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(translate, 0f),
                end = Offset(translate + 400f, 0f),
            )
        )
    )
}

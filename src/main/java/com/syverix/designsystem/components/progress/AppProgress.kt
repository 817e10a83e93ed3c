/*
 * Draws a full-width 4 dp bar. The fill uses the theme's primary accent over a tertiary-background
 * track, clipped to a pill shape with rounded stroke ends.
 */
package com.syverix.designsystem.components.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

/**
 * Линейный индикатор прогресса. [value] — доля заполнения от 0 до 1, значения вне диапазона
 * обрезаются.
 */
@Composable
fun AppProgress(
    value: Float,
    modifier: Modifier = Modifier,
) {
    // A zero gap and an empty stop-indicator block make the fill run straight into the track with
    // no end mark. For example, a value of 1.3 draws full and -0.5 draws empty.
    LinearProgressIndicator(
        progress = { value.coerceIn(0f, 1f) },
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(AppRadius.pillShape),
        color = DsTheme.colors.accent.primary,
        trackColor = DsTheme.colors.background.tertiary,
        strokeCap = StrokeCap.Round,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}

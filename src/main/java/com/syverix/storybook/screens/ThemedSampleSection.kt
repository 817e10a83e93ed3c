/*
 * Wraps sample content in a rounded panel rendered under a forced light or dark DsTheme, with a
 * caption naming the panel. Since DsTheme(isDark) encloses the whole Column, the panel surface,
 * the caption color and everything content draws all read the chosen theme, not the caller's.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme

@Composable
fun ThemedSampleSection(
    label: String,
    isDark: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    DsTheme(isDark) {
        // The clip comes before the background, so the fill gets rounded corners. The padding
        // comes last, so the inset sits inside the colored area.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = label,
                style = DsTheme.typography.caption,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            // Content is placed after the label in the same column, spaced 8dp below it.
            content()
        }
    }
}

/*
 * Shows a scrollable page of the design system's semantic color tokens, grouped by category. Each
 * group passes a rows lambda to ColorGroupSection, which calls it twice side by side: once inside
 * a light DsTheme and once inside a dark one. Because the lambda reads DsTheme.colors inside each
 * themed scope, the same token path yields two different colors. Each row draws a swatch beside
 * the token name and its ARGB hex string.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppColors

/**
 * Small monospaced style for the hex strings, so the eight digits line up from row to row.
 */
private val MonoCaption = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Monospace)

@Composable
fun ColorsScreen() {
    // Modifier order matters here. The background comes before verticalScroll, so it fills the
    // visible area rather than scrolling away. The padding comes after it, so the 16.dp inset sits
    // inside the scrolled content and moves with it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "MDSL Colors", style = DsTheme.typography.h2)
        Text(text = "DsTheme.colors.* — semantic tokens. Light | Dark", style = DsTheme.typography.body2)
        HorizontalDivider()
        // Each group gives a lambda rather than ready-made Color values. A value read here would
        // come from the outer theme only, while the lambda is re-run inside each themed section.
        ColorGroupSection(title = "background", rows = { colors ->
            ColorRow("primary", colors.background.primary)
            ColorRow("secondary", colors.background.secondary)
            ColorRow("tertiary", colors.background.tertiary)
            ColorRow("disabled", colors.background.disabled)
        })
        ColorGroupSection(title = "surface", rows = { colors ->
            ColorRow("primary", colors.surface.primary)
            ColorRow("secondary", colors.surface.secondary)
        })
        ColorGroupSection(title = "border", rows = { colors ->
            ColorRow("default", colors.border.default)
            ColorRow("active", colors.border.active)
        })
        ColorGroupSection(title = "accent", rows = { colors ->
            ColorRow("primary", colors.accent.primary)
            ColorRow("secondary", colors.accent.secondary)
            ColorRow("positive", colors.accent.positive)
            ColorRow("negative", colors.accent.negative)
            ColorRow("warning", colors.accent.warning)
            ColorRow("link", colors.accent.link)
        })
        ColorGroupSection(title = "textAndIcon", rows = { colors ->
            ColorRow("primary", colors.textAndIcon.primary)
            ColorRow("secondary", colors.textAndIcon.secondary)
            ColorRow("tertiary", colors.textAndIcon.tertiary)
            ColorRow("positive", colors.textAndIcon.positive)
            ColorRow("negative", colors.textAndIcon.negative)
        })
        ColorGroupSection(title = "background.tinted", rows = { colors ->
            ColorRow("good", colors.background.tinted.good)
            ColorRow("info", colors.background.tinted.info)
        })
        ColorGroupSection(title = "textAndIcon.onTinted", rows = { colors ->
            ColorRow("good", colors.textAndIcon.onTinted.good)
            ColorRow("info", colors.textAndIcon.onTinted.info)
            ColorRow("warning", colors.textAndIcon.onTinted.warning)
            ColorRow("negative", colors.textAndIcon.onTinted.negative)
        })
    }
}

/**
 * Lays out one titled group as two equal-width columns, Light on the left and Dark on the right,
 * each from the same rows lambda. The title uses the outer theme, because it sits outside both
 * ThemedSection calls.
 */
@Composable
private fun ColorGroupSection(title: String, rows: @Composable (AppColors) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The rows read the colors inside each themed section, so they resolve to light and dark values.
            ThemedSection(label = "Light", dark = false, modifier = Modifier.weight(1f)) { rows(DsTheme.colors) }
            ThemedSection(label = "Dark", dark = true, modifier = Modifier.weight(1f)) { rows(DsTheme.colors) }
        }
    }
}

/**
 * Draws one token. It is called from inside a rows lambda, so every DsTheme.colors read here,
 * including the label text colors, resolves to the theme of the enclosing section.
 */
@Composable
private fun ColorRow(label: String, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Swatch(color = color)
        // The weight(1f) column takes whatever width the fixed 32.dp swatch and the 8.dp spacing
        // leave, so long labels wrap instead of pushing the swatch out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = DsTheme.typography.body2, color = DsTheme.colors.textAndIcon.primary)
            Text(
                text = color.toHex(),
                style = MonoCaption,
                color = DsTheme.colors.textAndIcon.secondary,
            )
        }
    }
}

/**
 * An empty 32 by 24 dp box filled with the token color. The clip comes before the background so
 * the fill gets rounded corners. The border, in the themed default border color, keeps colors
 * close to the surface color visible.
 */
@Composable
private fun Swatch(color: Color) {
    Row(
        modifier = Modifier
            .size(width = 32.dp, height = 24.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .border(1.dp, DsTheme.colors.border.default, RoundedCornerShape(4.dp)),
    ) {}
}

/**
 * Wraps content in DsTheme called with dark, so everything read inside, including this column's
 * own surface background and caption color, comes from that variant. The caller's modifier comes
 * first in the chain, which lets a weight from the parent Row apply before the clip and padding.
 */
@Composable
private fun ThemedSection(
    label: String,
    dark: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    DsTheme(dark) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = label, style = DsTheme.typography.caption, color = DsTheme.colors.textAndIcon.secondary)
            content()
        }
    }
}

// The upper 32 bits of the packed color value hold the ARGB value.
private fun Color.toHex(): String {
    // For example, Color(0xFF112233) has 0xFF112233 in its upper 32 bits, which formats as
    // "#FF112233". The format pads to eight digits, so a fully transparent black shows as
    // "#00000000".
    val argb = (value shr 32).toLong()
    return "#%08X".format(argb).uppercase()
}

/*
 * Bridges the palette to Android: it picks the brand color by scheme lightness and parses color
 * strings with parseColor.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable fun ColorScheme.brandColor(): Color = if (isLight()) BrandColor.light() else BrandColor.dark()

/**
 * Any parse failure, such as an unknown name or malformed hex, yields the caller's default.
 */
fun String.toColorComposeOrDefault(default: Color): Color =
    try {
        Color(android.graphics.Color.parseColor(this))
    } catch (th: Throwable) {
        default
    }

/**
 * Parses the same way but falls back to transparent.
 */
fun String.toColorCompose(): Color =
    try {
        Color(android.graphics.Color.parseColor(this))
    } catch (th: Throwable) {
        transparent
    }

/*
 * Maps the palette tokens onto Material 3 color roles, building one light and one dark ColorScheme
 * once, when the file loads. Each role draws from the same token family in both schemes, so the
 * two schemes are built the same way and differ only in using the Light or the Dark token set.
 * Containers reuse their base color, and all five surfaceContainer levels share one background, so
 * tonal elevation tiers render identically. getScheme selects a scheme by flag, and isLight lets
 * code holding only a ColorScheme tell which one it has.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Private, so callers reach it only through getScheme, which returns this exact instance for
 * isLight to compare against.
 */
private val lightScheme =
    lightColorScheme(
        primary = backgroundPrimaryLight,
        onPrimary = textPrimaryLight,
        primaryContainer = backgroundPrimaryLight,
        onPrimaryContainer = textPrimaryLight,
        inversePrimary = backgroundInvertedLight,
        secondary = backgroundSecondaryLight,
        onSecondary = textSecondaryLight,
        secondaryContainer = backgroundSecondaryLight,
        onSecondaryContainer = textSecondaryLight,
        tertiary = backgroundTertiaryLight,
        onTertiary = textTertiaryLight,
        tertiaryContainer = backgroundTertiaryLight,
        onTertiaryContainer = textTertiaryLight,
        background = backgroundPrimaryLight,
        onBackground = textPrimaryLight,
        surface = backgroundSurfacePrimaryLight,
        onSurface = textPrimaryLight,
        surfaceVariant = surfacePrimaryLight,
        onSurfaceVariant = textPrimaryLight,
        inverseSurface = backgroundInvertedLight,
        inverseOnSurface = textInvertedLight,
        outline = backgroundStrokeLight,
        outlineVariant = backgroundStrokeLight,
        // surfaceContainer
        surfaceContainer = backgroundSurfacePrimaryLight,
        surfaceContainerHigh = backgroundSurfacePrimaryLight,
        surfaceContainerHighest = backgroundSurfacePrimaryLight,
        // surfaceContainerLow
        surfaceContainerLow = backgroundSurfacePrimaryLight,
        surfaceContainerLowest = backgroundSurfacePrimaryLight
    )

/**
 * Public, unlike lightScheme, so it can also be referenced directly.
 */
val darkScheme =
    darkColorScheme(
        primary = backgroundPrimaryDark,
        onPrimary = textPrimaryDark,
        primaryContainer = backgroundPrimaryDark,
        onPrimaryContainer = textPrimaryDark,
        inversePrimary = backgroundInvertedDark,
        secondary = backgroundSecondaryDark,
        onSecondary = textSecondaryDark,
        secondaryContainer = backgroundSecondaryDark,
        onSecondaryContainer = textSecondaryDark,
        tertiary = backgroundTertiaryDark,
        onTertiary = textTertiaryDark,
        tertiaryContainer = backgroundTertiaryDark,
        onTertiaryContainer = textTertiaryDark,
        background = backgroundPrimaryDark,
        onBackground = textPrimaryDark,
        surface = backgroundSurfacePrimaryDark,
        onSurface = textPrimaryDark,
        surfaceVariant = surfacePrimaryDark,
        onSurfaceVariant = textPrimaryDark,
        inverseSurface = backgroundInvertedDark,
        inverseOnSurface = textInvertedDark,
        outline = backgroundStrokeDark,
        outlineVariant = backgroundStrokeDark,
        // surfaceContainer
        surfaceContainer = backgroundSurfacePrimaryDark,
        surfaceContainerHigh = backgroundSurfacePrimaryDark,
        surfaceContainerHighest = backgroundSurfacePrimaryDark,
        // surfaceContainerLow
        surfaceContainerLow = backgroundSurfacePrimaryDark,
        surfaceContainerLowest = backgroundSurfacePrimaryDark
    )

/**
 * For example, getScheme(true) returns darkScheme; every call hands back the same two instances
 * rather than building new ones.
 */
fun getScheme(isDarkMode: Boolean): ColorScheme = if (isDarkMode) darkScheme else lightScheme

/**
 * True only when the receiver equals lightScheme, so darkScheme and any other scheme count as not
 * light; brandColor relies on this.
 */
fun ColorScheme.isLight(): Boolean = this == lightScheme

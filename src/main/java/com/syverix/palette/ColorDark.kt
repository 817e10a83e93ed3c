/*
 * Defines the dark-theme palette as top-level Compose colors, mostly aliases of greyscale steps
 * declared elsewhere plus a few fixed ARGB tints for link, positive, warning and negative states.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

val accentNegativeDark = Color(0xFFFFA080)
val accentGraphiteDark = greyscale200

val backgroundPrimaryDark = greyscale800
val backgroundSecondaryDark = greyscale700
val backgroundSurfacePrimaryDark = greyscale700
val backgroundTertiaryDark = greyscale600
val backgroundInvertedDark = greyscale0

val buttonBackgroundDark = greyscale400

val textPrimaryDark = greyscale200
val textSecondaryDark = greyscale400
val textInvertedDark = greyscale900
val textTertiaryDark = greyscale500
val textPositiveDark = Color(0xFF74DF8B)
val textWarningDark = Color(0xFFFAD67D)
/**
 * Negative text shares the accent negative color, so changing accentNegativeDark changes both.
 */
val textNegativeDark = accentNegativeDark
val textPrimaryLinkDark = Color(0xFF45B6FC)

val iconPrimaryDark = greyscale0
val iconSecondaryDark = greyscale400
val iconTertiaryDark = greyscale500
val iconInvertedDark = greyscale900

/**
 * copy keeps greyscale0's RGB and sets alpha to 0.4, which is 40% opacity.
 */
val backgroundOnPhotoDark = greyscale0.copy(alpha = 0.4f)
/**
 * The alpha byte 0x80 is 128 of 255, about 50% opacity.
 */
val backgroundStrokeDark = Color(0x807F8C99)

val surfacePrimaryDark = greyscale750
val surfaceSecondaryDark = greyscale600
val borderDefaultDark = greyscale600
val borderActiveDark = greyscale200
val borderDisableDark = greyscale700

val buttonPrimaryDark = greyscale200
val buttonSecondaryDark = greyscale700

val decorBubbleInfoDark = Color(0xFF1B3348)

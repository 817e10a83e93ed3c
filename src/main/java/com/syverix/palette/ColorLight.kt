/*
 * Defines the light theme's color tokens as top-level Compose Color values. Most tokens alias a
 * Greyscale shade, and many share one: Greyscale0 backs the backgrounds, the surfaces and the
 * inverted text and icons. A few are derived: textNegativeLight reuses the accent red, while
 * textTertiaryLight and backgroundOnPhotoLight are Greyscale800 at reduced alpha.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

val accentNegativeLight = Color(0xFFDD0000)
val accentGraphiteLight = Greyscale700

val backgroundPrimaryLight = Greyscale0
val backgroundSurfacePrimaryLight = Greyscale0
val backgroundSecondaryLight = Greyscale100
val backgroundTertiaryLight = Greyscale200
val buttonBackgroundLight = Greyscale200
val backgroundInvertedLight = Color(0xFF1D2023)
/**
 * The 0x80 alpha byte makes this stroke roughly half transparent (128 of 255).
 */
val backgroundStrokeLight = Color(0x80BCC3D0)

val surfacePrimaryLight = Greyscale0
val surfaceSecondaryLight = Greyscale0

val textPrimaryLight = Greyscale800
val textSecondaryLight = Greyscale500
/**
 * A 13% alpha over the primary text shade makes tertiary text faint; the scheme maps it to
 * onTertiary.
 */
val textTertiaryLight = Greyscale800.copy(alpha = 0.13f)
val textInvertedLight = Greyscale0
val textPositiveLight = Color(0xFF12B23F)
val textWarningLight = Color(0xFFFAC031)
val textNegativeLight = accentNegativeLight
val textPrimaryLinkLight = Color(0xFF007CFF)

val iconPrimaryLight = Greyscale800
val iconSecondaryLight = Greyscale400
val iconTertiaryLight = Greyscale300
val iconInvertedLight = Greyscale0

val borderDefaultLight = Greyscale200
val borderActiveLight = Greyscale800
val borderDisableLight = Greyscale100

val buttonPrimaryLight = Greyscale700
val buttonSecondaryLight = Greyscale200
val backgroundOnPhotoLight = Greyscale800.copy(alpha = 0.4f)

private val gradientLinerStartLight = Color(0x00000000)
private val gradientLinerMiddleLight = Color(0x00000000)
private val gradientLinerEndLight = Color(0xD9000000)

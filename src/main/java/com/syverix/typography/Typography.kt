/*
 * Builds the app's single type scale and exposes it both as a custom set and as a Material 3
 * Typography. Seven base styles pair a TextSize with a LineHeight on Inter at Normal weight, and
 * three more are copies with one or two values changed. Weight helpers return changed copies, so
 * callers take a base style and chain a weight onto it. Both appTypography and
 * appMaterial3Typography draw on the one private AppTypography.
 */
package com.syverix.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Centers glyphs in each line's extra height and trims none of it from the top of the first line
 * or the bottom of the last, so text blocks keep their full line height at the edges.
 */
private val DefaultLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * run keeps the styles as locals, so the copies below can start from caption and body1 before all
 * eleven go into one SyverixTypography.
 */
private val AppTypography = run {
    val h1 = TextStyle(
        fontSize = TextSize.XXXL.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.XXL.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )
    val h2 = TextStyle(
        fontSize = TextSize.XXL.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.XL.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )
    val h3 = TextStyle(
        fontSize = TextSize.XL.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.LG.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )
    val h4 = TextStyle(
        fontSize = TextSize.LG.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.MD.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )

    val body1 = TextStyle(
        fontSize = TextSize.MD.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.MD.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )
    val body2 = TextStyle(
        fontSize = TextSize.SM.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.SM.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )

    // Same 14 sp size as body2, but on the 16 sp caption line instead of body2's 20 sp.
    val captionL = TextStyle(
        fontSize = TextSize.SM.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.XS.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )
    val caption = TextStyle(
        fontSize = TextSize.XS.value,
        fontWeight = FontWeight.Normal,
        fontFamily = InterFontFamily,
        lineHeight = LineHeight.XS.value,
        lineHeightStyle = DefaultLineHeightStyle,
    )

    // 13 sp text between caption and captionL, on the 16 sp caption line.
    val captionMd = caption.copy(fontSize = 13.sp)
    // 11 sp text on the 14 sp line, the smallest style.
    val captionSm = caption.copy(fontSize = 11.sp, lineHeight = LineHeight.XXS.value)
    // body1's 16 sp text on body2's tighter 20 sp line.
    val bodyDense = body1.copy(lineHeight = LineHeight.SM.value)

    SyverixTypography(
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        body1 = body1,
        body2 = body2,
        caption = caption,
        captionL = captionL,
        captionMd = captionMd,
        captionSm = captionSm,
        bodyDense = bodyDense,
    )
}

/**
 * Builds a new Typography on each call, though the styles inside it are the same shared instances.
 */
fun appMaterial3Typography() = AppTypography.toMaterial3Typography()

/**
 * Material 3 has fifteen roles and this set has eleven styles, so h1 fills all three display roles
 * plus headlineLarge, while captionMd, captionSm and bodyDense get no role and are reached through
 * appTypography.
 */
fun SyverixTypography.toMaterial3Typography() = Typography(
    displayLarge = h1,
    displayMedium = h1,
    displaySmall = h1,
    headlineLarge = h1,
    headlineMedium = h2,
    headlineSmall = h3,
    titleLarge = h4,
    titleMedium = h4,
    titleSmall = body1,
    bodyLarge = body1,
    bodyMedium = body2,
    bodySmall = body2,
    labelLarge = captionL,
    labelMedium = caption,
    labelSmall = caption,
)

/**
 * Each weight helper returns a copy with only fontWeight changed, so the shared base style stays
 * as it is.
 */
val TextStyle.Bold: TextStyle
    get() = copy(fontWeight = FontWeight.Bold)

val TextStyle.Medium: TextStyle
    get() = copy(fontWeight = FontWeight.Medium)

/**
 * Lower-case forms of the weights above, as most callers name them.
 */
val TextStyle.bold: TextStyle
    /**
     * JvmName is needed because, on the JVM, both Bold and bold on TextStyle would get a getter
     * named getBold, and the two would clash.
     */
    @JvmName("getBoldLowerCase") get() = Bold

val TextStyle.medium: TextStyle
    @JvmName("getMediumLowerCase") get() = Medium

val TextStyle.semiBold: TextStyle
    get() = copy(fontWeight = FontWeight.SemiBold)

/**
 * Resets the weight to Normal, the weight every base style starts at, so h1.bold.plain has h1's
 * own weight again.
 */
val TextStyle.plain: TextStyle
    get() = copy(fontWeight = FontWeight.Normal)

/**
 * Lets callers write MaterialTheme.appTypography.h1; it returns the fixed AppTypography rather
 * than reading a composition local, so it does not change with the theme.
 */
val MaterialTheme.appTypography: SyverixTypography
    get() = AppTypography

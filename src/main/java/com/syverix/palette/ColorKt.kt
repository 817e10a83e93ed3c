/*
 * Defines the palette as fixed ARGB Color constants, plus extension properties on Material 3
 * ColorScheme that resolve semantic roles. Most role getters check isLight() and return a Light or
 * Dark constant, so callers holding a ColorScheme get the variant that matches it. Several roles
 * read other roles, so changing textPrimary also changes labelPrimary and filterOptionIdleText.
 * fromHex turns hex strings into Color and makes six-digit input opaque.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the value as 0xAARRGGBB, so the leading byte is alpha; alpha 0 here makes the
 * color fully transparent.
 */
val transparent = Color(0x00000000) // Прозрачный
val greyscale0 = Color(0xFFFFFFFF)
val greyscale100 = Color(0xFFF2F3F7)
val greyscale200 = Color(0xFFE2E5EB)
val greyscale300 = Color(0xFFBBC1C7)
val greyscale400 = Color(0xFF969FA8)
val greyscale500 = Color(0xFF626C77)
val greyscale600 = Color(0xFF434A51)
val greyscale700 = Color(0xFF2C3135)
val greyscale750 = Color(0xFF24282C)
val greyscale800 = Color(0xFF1D2023)
val greyscale900 = Color(0xFF000000)

/**
 * Alpha 0x66 is 102 of 255, about 40% opacity over black.
 */
val backgroundOverlay = Color(0x66000000)

/**
 * Alpha 0xBF is 191 of 255, roughly 75% opacity, the same alpha as the 75% Banana variant below.
 */
private val decorRaspberry500_75 = Color(0xBFEA0000)
private val decorBanana700 = Color(0xFFF37F19) // 100% Banana 700
private val decorBanana700_75 = Color(0xBFF37F19) // 75% Banana 700

private val decorRaspberry500 = Color(0xFFEA1F49)

/**
 * Aliases greyscale0, so the lightest chili step is pure white rather than a tint.
 */
private val dangerChili0 = greyscale0
val dangerChili100 = Color(0xFFFFEFEF)
private val dangerChili200 = Color(0xFFFFD7D7)
private val dangerChili300 = Color(0xFFFBA9A9)
private val dangerChili400 = Color(0xFFF27D7D)
private val dangerChili500 = Color(0xFFEA5C5C)
val dangerChili600 = Color(0xFFD94343)
val dangerChili700 = Color(0xFFB42525)
private val dangerChili800 = Color(0xFF932020)
private val dangerChili900 = Color(0xFF7B1C1C)

val decorBanana600 = Color(0xFFFAC031)

private val decorApple700 = Color(0xFF027722)
val decorJewel = Color(0xFF136938)

val backgroundDecorGreen700 = Color(0xFF198A4C)
val backgroundDecorGreen600 = Color(0xFF21B564)

val decorBlue100 = Color(0xFFE1F3FE)
val decorBubbleInfo = Color(0xFFE1F3FE)
val decorBubbleNegative = Color(0xFFFFEFEF)

/**
 * Chains through dangerChili0 to greyscale0, so textWhiteApplied and iconWhiteApplied both resolve
 * to 0xFFFFFFFF, and editing greyscale0 changes all of them.
 */
val textWhiteApplied = dangerChili0
val textBlackApplied = greyscale800

val iconWhiteApplied = textWhiteApplied
val iconBlackApplied = textBlackApplied

/**
 * Alpha 0x80 is 128 of 255, about half opacity over greyscale800's RGB.
 */
private val bgViewed = Color(0x801D2023)

private val greenYellow = Color(0xFFAFE30A)
private val yellow = Color(0xFFFFCC00)
val blue200 = Color(0xFFABDDFC)
val pink = Color(0xFFFF2D55)


/**
 * The light branch uses a literal equal to the top-level decorBubbleInfo and decorBlue100 values,
 * so editing those constants does not change this getter.
 */
val ColorScheme.decorBubbleInfo: Color
    get() = if (isLight()) Color(0xFFE1F3FE) else decorBubbleInfoDark

val ColorScheme.backgroundOnPhoto: Color
    get() = if (isLight()) backgroundOnPhotoLight else backgroundOnPhotoDark

val ColorScheme.buttonPrimary: Color
    get() = if (isLight()) buttonPrimaryLight else buttonPrimaryDark

val ColorScheme.buttonSecondary: Color
    get() = if (isLight()) buttonSecondaryLight else buttonSecondaryDark

/**
 * Returns one fixed color whatever isLight() reports.
 */
val ColorScheme.zeelmeButtonBackground: Color
    get() = Color(0xFF00AF66)

val ColorScheme.backgroundPrimary: Color
    get() = if (isLight()) backgroundPrimaryLight else backgroundPrimaryDark

val ColorScheme.backgroundSecondary: Color
    get() = if (isLight()) backgroundSecondaryLight else backgroundSecondaryDark

val ColorScheme.backgroundSurfacePrimary: Color
    get() = if (isLight()) backgroundSurfacePrimaryLight else backgroundSurfacePrimaryDark

val ColorScheme.backgroundTertiary: Color
    get() = if (isLight()) backgroundTertiaryLight else backgroundTertiaryDark

/**
 * Unlike its neighbours, this getter reuses the chili scale: step 100 on light schemes and step
 * 800 on dark ones.
 */
val ColorScheme.backgroundNegative: Color
    get() = if (isLight()) dangerChili100 else dangerChili800


val ColorScheme.textPrimary: Color
    get() = if (isLight()) textPrimaryLight else textPrimaryDark

val ColorScheme.textSecondary: Color
    get() = if (isLight()) textSecondaryLight else textSecondaryDark

val ColorScheme.textTertiary: Color
    get() = if (isLight()) textTertiaryLight else textTertiaryDark

val ColorScheme.textPositive: Color
    get() = if (isLight()) textPositiveLight else textPositiveDark

val ColorScheme.textWarning: Color
    get() = if (isLight()) textWarningLight else textWarningDark

val ColorScheme.textNegative: Color
    get() = if (isLight()) textNegativeLight else textNegativeDark

val ColorScheme.textPrimaryLink: Color
    get() = if (isLight()) textPrimaryLinkLight else textPrimaryLinkDark

val ColorScheme.iconPrimary: Color
    get() = if (isLight()) iconPrimaryLight else iconPrimaryDark

val ColorScheme.iconSecondary: Color
    get() = if (isLight()) iconSecondaryLight else iconSecondaryDark

val ColorScheme.iconTertiary: Color
    get() = if (isLight()) iconTertiaryLight else iconTertiaryDark

val ColorScheme.iconInverted: Color
    get() = if (isLight()) iconInvertedLight else iconInvertedDark

val ColorScheme.backgroundInverted: Color
    get() = if (isLight()) backgroundInvertedLight else backgroundInvertedDark

val ColorScheme.surfacePrimary: Color
    get() = if (isLight()) surfacePrimaryLight else surfacePrimaryDark

val ColorScheme.surfaceSecondary: Color
    get() = if (isLight()) surfaceSecondaryLight else surfaceSecondaryDark


val ColorScheme.borderDefault: Color
    get() = if (isLight()) borderDefaultLight else borderDefaultDark

val ColorScheme.borderActive: Color
    get() = if (isLight()) borderActiveLight else borderActiveDark

val ColorScheme.borderDisable: Color
    get() = if (isLight()) borderDisableLight else borderDisableDark

val ColorScheme.buttonBackground: Color
    get() = if (isLight()) buttonBackgroundLight else buttonBackgroundDark

val ColorScheme.textInverted: Color
    get() = if (isLight()) textInvertedLight else textInvertedDark

/**
 * Both branches yield greenYellow, so the label background is the same in light and dark schemes,
 * and creditLabelText below always yields greyscale900 in the same way.
 */
val ColorScheme.creditLabelBackground: Color
    get() = if (isLight()) greenYellow else greenYellow

val ColorScheme.creditLabelText: Color
    get() = if (isLight()) greyscale900 else greyscale900

val ColorScheme.accentNegative: Color
    get() = if (isLight()) accentNegativeLight else accentNegativeDark

val ColorScheme.accentGraphite: Color
    get() = if (isLight()) accentGraphiteLight else accentGraphiteDark

val ColorScheme.accent: Color
    get() = if (isLight()) greyscale700 else greyscale700

val ColorScheme.eMongoliaBlockColor: Color
    get() = Color(0xFF0049D6)

/**
 * Delegates to AccentColors without checking isLight(), and favoriteColor and verifiedColor below
 * do the same.
 */
val ColorScheme.warningColor: Color
    get() = AccentColors.warningColor

val ColorScheme.favoriteColor: Color
    get() = AccentColors.favoriteColor


val ColorScheme.verifiedColor: Color
    get() = AccentColors.verifiedColor

val ColorScheme.black: Color
    get() = greyscale900

/**
 * Light schemes take the lighter greyscale400 and dark ones take greyscale500.
 */
val ColorScheme.grey: Color
    get() = if (isLight()) greyscale400 else greyscale500

/**
 * Reads the textPrimary extension, so it follows the same light or dark choice. The filterOption
 * roles below alias buttonPrimary, backgroundSecondary and textPrimary in the same way.
 */
val ColorScheme.labelPrimary: Color
    get() = textPrimary

val ColorScheme.iconDisabledLight: Color
    get() = greyscale200

val ColorScheme.backgroundTintedInfo: Color
    get() = decorBubbleInfo

val ColorScheme.textOnTintedInfo: Color
    get() = textPrimaryLink

/**
 * decorGoodBg and decorGoodText swap the same two greens. On light schemes the background is 100
 * and the text is 700; on dark schemes the background is 700 and the text is 100.
 */
val ColorScheme.decorGoodBg: Color
    get() = if (isLight()) MoreColorGreen100 else MoreColorGreen700

val ColorScheme.decorGoodText: Color
    get() = if (isLight()) MoreColorGreen700 else MoreColorGreen100

val ColorScheme.filterOptionSelectedBg: Color
    get() = buttonPrimary

val ColorScheme.filterOptionIdleBg: Color
    get() = backgroundSecondary

val ColorScheme.filterOptionIdleText: Color
    get() = textPrimary


// Six hex digits get an opaque alpha; eight digits carry their own alpha
fun Color.Companion.fromHex(hex: String): Color {
    // Only one leading '#' is stripped; any other prefix reaches the parser unchanged.
    val colorString = hex.removePrefix("#")
    // toLong(16) throws NumberFormatException for an empty string or for non-hex characters, and
    // there is no fallback color.
    val colorValue = colorString.toLong(16)
    // Example: "#1D2023" parses to 0x1D2023, and OR-ing with 0xFF000000 gives 0xFF1D2023. Any
    // length other than 6 is used unchanged, so "FFF" becomes 0x00000FFF with zero alpha.
    return Color(if (colorString.length == 6) 0xFF000000 or colorValue else colorValue)
}

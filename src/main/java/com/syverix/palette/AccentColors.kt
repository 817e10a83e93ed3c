/*
 * Holds fixed accent colors as ARGB Compose Color constants: a danger red scale from 0 to 900,
 * decorative and brand tones, and single-purpose marker colors. Only six of them are public, and
 * the rest are private to the object. Two entries reuse greyscale values defined outside the
 * object.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

object AccentColors {

    /**
     * Step 0 of the scale is the greyscale0 neutral rather than a red tint.
     */
    private val dangerChili0 = greyscale0
    private val dangerChili100 = Color(0xFFFFEFEF)
    private val dangerChili200 = Color(0xFFFFD7D7)
    private val dangerChili300 = Color(0xFFFBA9A9)
    private val dangerChili400 = Color(0xFFF27D7D)
    private val dangerChili500 = Color(0xFFEA5C5C)
    private val dangerChili600 = Color(0xFFD94343)
    private val dangerChili700 = Color(0xFFB42525)
    private val dangerChili800 = Color(0xFF932020)
    private val dangerChili900 = Color(0xFF7B1C1C)
    private val decorRaspberry500 = Color(0xFFEA1F49)
    private val decorRaspberry500_75 = Color(0xBFEA0000)
    private val decorBanana700 = Color(0xFFF37F19)
    /**
     * The alpha byte 0xBF is 191 of 255, about 75% opacity, over the same RGB as decorBanana700.
     */
    private val decorBanana700_75 = Color(0xBFF37F19)
    private val decorBanana600 = Color(0xFFFAC031)
    private val decorApple700 = Color(0xFF027722)
    private val decorJewel = Color(0xFF136938)
    private val decorBlue100 = Color(0xFFE1F3FE)
    private val backgroundDecorGreen700 = Color(0xFF198A4C)
    private val backgroundDecorGreen600 = Color(0xFF21B564)
    private val greenYellow = Color(0xFFAFE30A)
    private val blue200 = Color(0xFFABDDFC)
    /**
     * Same ARGB value as decorBlue100.
     */
    private val decorBubbleInfo = Color(0xFFE1F3FE)
    private val eMongoliaBlockColor = Color(0xFF0049D6)
    val decorBubbleAdmin = Color(0xFFE9FBF1)
    val warningBubbleBackground = Color(0xFFFEF3C7)
    private val zeelmeButtonBackground = Color(0xFF00AF66)
    private val brandColorLight = Color(0xFF2196F3)
    private val brandColorDark = Color(0xFF64B5F6)
    val whatsappColor = Color(0xFF25D366)
    private val youtubeColor = Color(0xFFFF0000)
    val favoriteColor = Color(0xFFE91E63)
    /**
     * The inactive state reuses greyscale400 instead of a tinted color.
     */
    private val favoriteInactiveColor = greyscale400
    val verifiedColor = Color(0xFF4CAF50)
    val warningColor = Color(0xFFFF9800)
    private val dealerColor = Color(0xFF9C27B0)

}

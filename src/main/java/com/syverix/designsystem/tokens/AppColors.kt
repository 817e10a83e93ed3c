package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color

/**
 * Complete color palette for the design system.
 *
 * Centralized container holding all semantic and brand color values,
 * organized by their functional role (background, surface, accent, etc.).
 *
 * @property textAndIcon Text and icon colors for various states
 * @property background Background colors including tints and overlays
 * @property surface Surface container colors
 * @property border Border and outline colors for different states
 * @property accent Semantic accent colors for interactive elements
 * @property button Button background colors
 * @property brand Platform-specific brand colors
 */
data class AppColors(
    val background: Background,
    val surface: Surface,
    val border: Border,
    val accent: Accent,
    private val button: Button,
    val textAndIcon: TextAndIcon,
    private val brand: Brand,
) {
    /**
     * Background colors for various surface contexts.
     *
     * @property primary Main screen background
     * @property secondary Alternative background for layering
     * @property tertiary Third background level for depth
     * @property invertedPrimary Inverted background for high contrast scenarios
     * @property overlay Semi-transparent overlay for modals and dialogs
     * @property onPhoto Background overlay for content on photos
     * @property disabled Disabled state background
     * @property tinted Tinted backgrounds for different semantic states
     */
    data class Background(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val invertedPrimary: Color,
        val overlay: Color,
        val onPhoto: Color,
        val disabled: Color,
        val tinted: Tinted,
    ) {
        /**
         * Tinted background colors for semantic indicators.
         *
         * @property good Success/positive state background
         * @property info Informational state background
         * @property warning Warning/caution state background
         * @property negative Error/negative state background
         * @property neutral Neutral/default state background
         */
        data class Tinted(
            val good: Color,
            val info: Color,
            val warning: Color,
            val negative: Color,
            val neutral: Color,
        )
    }

    /**
     * Surface container colors for cards and containers.
     *
     * @property primary Primary surface background
     * @property secondary Secondary surface background for layering
     */
    data class Surface(
        val primary: Color,
        val secondary: Color,
    )

    /**
     * Border and outline colors for various states.
     *
     * @property default Default border color
     * @property disabled Disabled state border
     * @property active Active/selected state border
     * @property negative Error/negative state border
     * @property positive Success/positive state border
     * @property warning Warning/caution state border
     * @property focus Focused element border
     */
    data class Border(
        val default: Color,
        val disabled: Color,
        val active: Color,
        val negative: Color,
        val positive: Color,
        val warning: Color,
        val focus: Color,
    )

    /**
     * Semantic accent colors for various state indicators.
     *
     * @property primary Primary accent color for interactive elements
     * @property secondary Secondary accent color
     * @property link Link text color
     * @property negative Error state accent
     * @property positive Success state accent
     * @property warning Warning state accent
     */
    data class Accent(
        val primary: Color,
        val secondary: Color,
        val link: Color,
        val negative: Color,
        val positive: Color,
        val warning: Color,
    )

    /**
     * Button background colors for various variants.
     *
     * @property primary Primary button background
     * @property secondary Secondary button background
     * @property negative Error/negative button background
     * @property softNegative Soft error button background
     */
    data class Button(
        private val primary: Color,
        private val secondary: Color,
        private val negative: Color,
        private val softNegative: Color,
    )

    /**
     * Text and icon colors for various content types.
     *
     * @property primary Primary text color for headings and important content
     * @property secondary Secondary text color for descriptions and secondary info
     * @property tertiary Tertiary text color for labels and hints
     * @property disabled Disabled state text color
     * @property invertedWB White text on black backgrounds
     * @property invertedBW Black text on white backgrounds
     * @property whiteApplied Always white text
     * @property blackApplied Always black text
     * @property positive Success state text color
     * @property negative Error state text color
     * @property warning Warning state text color
     * @property link Link text color
     * @property onTinted Text colors for use on tinted backgrounds
     */
    data class TextAndIcon(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val disabled: Color,
        val invertedWB: Color,
        val invertedBW: Color,
        val whiteApplied: Color,
        val blackApplied: Color,
        val positive: Color,
        val negative: Color,
        val warning: Color,
        val link: Color,
        val onTinted: OnTinted,
    ) {
        /**
         * Text colors optimized for tinted backgrounds.
         *
         * @property good Text on success/positive backgrounds
         * @property info Text on informational backgrounds
         * @property warning Text on warning backgrounds
         * @property negative Text on error/negative backgrounds
         * @property neutral Text on neutral backgrounds
         */
        data class OnTinted(
            val good: Color,
            val info: Color,
            val warning: Color,
            val negative: Color,
            val neutral: Color,
        )
    }

    /**
     * Brand-specific colors for platform branding.
     *
     * Contains primary and inverted color pairs for each supported brand.
     *
     * @property bazaraki Bazaraki brand colors
     * @property somon Somon brand colors
     * @property pintt Pintt brand colors
     * @property unegui Unegui brand colors
     * @property jacars Jacars brand colors
     */
    data class Brand(
        private val bazaraki: BrandPair,
        private val somon: BrandPair,
        private val pintt: BrandPair,
        private val unegui: BrandPair,
        private val jacars: BrandPair,
    ) {
        /**
         * Pair of primary and inverted colors for a brand.
         *
         * @property primary Main brand color for primary usage
         * @property inverted Inverted brand color for secondary contexts or dark variants
         */
        data class BrandPair(
            private val primary: Color,
            private val inverted: Color,
        )
    }
}

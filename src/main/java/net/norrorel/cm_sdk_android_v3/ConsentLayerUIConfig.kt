package net.norrorel.cm_sdk_android_v3

import android.graphics.Color
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Configuration for the consent layer UI.
 * 
 * Defines the visual appearance and behavior of the CMP consent dialog,
 * including positioning, background styling, accessibility, and interaction options.
 * 
 * @property position Dialog position and size on screen (default: FULL_SCREEN)
 * @property backgroundStyle Background overlay style (default: Dimmed with black @ 50% opacity)
 * @property cornerRadius Corner radius in pixels for dialog container (default: 0)
 * @property respectsSafeArea Whether to respect device safe areas (default: true)
 * @property isCancelable Whether the dialog can be dismissed by back button/tap (default: true)
 * @property allowsOrientationChanges Whether orientation changes are permitted (default: true)
 * @property darkMode Whether to use dark color scheme (default: false)
 */
@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.Dimmed(Color.BLACK, 0.5f),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false
) {
    /**
     * Background style configuration for the consent dialog overlay.
     */
    @Keep
    sealed class BackgroundStyle {
        /**
         * Semi-transparent dimmed background (default style).
         * @property color The color to use for dimming
         * @property alpha Opacity value from 0.0 (transparent) to 1.0 (opaque)
         */
        class Dimmed(@JvmField val color: Int, @JvmField val alpha: Float) : BackgroundStyle()
        
        /**
         * Solid color background.
         * @property color The background color
         */
        class Solid(@JvmField val color: Int) : BackgroundStyle()
        
        /**
         * No background overlay (transparent).
         */
        object None : BackgroundStyle()

        /**
         * Factory methods give Java callers a plain static way to build each style; none() always
         * returns the single None object.
         */
        companion object {
            @JvmStatic
            fun dimmed(color: Int, alpha: Float): BackgroundStyle {
                return Dimmed(color, alpha)
            }
            
            @JvmStatic
            fun solid(color: Int): BackgroundStyle {
                return Solid(color)
            }
            
            @JvmStatic
            fun none(): BackgroundStyle {
                return None
            }
        }
    }
    
    /**
     * Position and size configuration for the consent dialog.
     */
    @Keep
    class Position private constructor(val value: Int, val width: Int = 0, val height: Int = 0) {
        /**
         * value 0 to 2 marks the built-in layouts and 3 marks custom; width and height are set
         * only by custom() and stay 0 otherwise.
         */
        companion object {
            /** Full screen dialog */
            @JvmField val FULL_SCREEN = Position(0)
            
            /** Half screen dialog displayed at top */
            @JvmField val HALF_SCREEN_TOP = Position(1)
            
            /** Half screen dialog displayed at bottom */
            @JvmField val HALF_SCREEN_BOTTOM = Position(2)
            
            /**
             * Creates a custom position with specific dimensions.
             * @param width Dialog width
             * @param height Dialog height
             * @return Custom Position instance
             */
            @JvmStatic
            fun custom(width: Int, height: Int): Position {
                // Each call returns a new instance, which never matches the shared constants by
                // identity.
                return Position(3, width, height)
            }
        }
    }
}

/*
 * Builds a 24 by 24 vertical three-dot icon as a Compose ImageVector once and caches it in a
 * file-level variable for later reads. All three dots share one filled path inside a group that is
 * given no arguments, so it applies the default transform.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24

private var _ic_kebab: ImageVector? = null

val ArrowsAndActions24.IcKebab: ImageVector
    get() {
        val icon = _ic_kebab
        if (icon != null) {
            return icon
        }

        return ImageVector.Builder(name = "IcKebab", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            group {
                // The dots use a solid black fill and no stroke. Each dot is a closed subpath, and
                // since they never overlap, the NonZero rule fills each one fully.
                path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                    // Each dot is a circle of radius 2 made of four cubic quarter arcs, here
                    // centred on (12, 6). The control offset 1.1 is about 0.55 times the radius,
                    // the usual factor for approximating a quarter circle with a cubic.
                    moveTo(12.0f, 8.0f)
                    curveTo(13.1f, 8.0f, 14.0f, 7.1f, 14.0f, 6.0f)
                    curveTo(14.0f, 4.9f, 13.1f, 4.0f, 12.0f, 4.0f)
                    curveTo(10.9f, 4.0f, 10.0f, 4.9f, 10.0f, 6.0f)
                    curveTo(10.0f, 7.1f, 10.9f, 8.0f, 12.0f, 8.0f)
                    close()

                    // The same circle, centred 6 units lower at (12, 12). The third dot at (12,
                    // 18) repeats that step.
                    moveTo(12.0f, 10.0f)
                    curveTo(10.9f, 10.0f, 10.0f, 10.9f, 10.0f, 12.0f)
                    curveTo(10.0f, 13.1f, 10.9f, 14.0f, 12.0f, 14.0f)
                    curveTo(13.1f, 14.0f, 14.0f, 13.1f, 14.0f, 12.0f)
                    curveTo(14.0f, 10.9f, 13.1f, 10.0f, 12.0f, 10.0f)
                    close()

                    moveTo(12.0f, 16.0f)
                    curveTo(10.9f, 16.0f, 10.0f, 16.9f, 10.0f, 18.0f)
                    curveTo(10.0f, 19.1f, 10.9f, 20.0f, 12.0f, 20.0f)
                    curveTo(13.1f, 20.0f, 14.0f, 19.1f, 14.0f, 18.0f)
                    curveTo(14.0f, 16.9f, 13.1f, 16.0f, 12.0f, 16.0f)
                    close()

                }
            }
        }.build().also { _ic_kebab = it }
    }

/**
 * The lower-case name under which most callers read [IcKebab].
 */
public val ArrowsAndActions24.icKebab: ImageVector
    @JvmName("getIcKebabLowerCase") get() = IcKebab

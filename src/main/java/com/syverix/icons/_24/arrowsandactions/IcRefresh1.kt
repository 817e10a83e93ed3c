/*
 * Builds a 24 by 24 refresh icon with two arrows as a Compose ImageVector once and caches it in a
 * file-level variable for later reads. It uses four open stroked paths, each with a transparent
 * fill and a 2-unit round stroke. The first two draw a corner and an arc for the upper-left half,
 * and the last two repeat those shapes turned 180 degrees about the centre (12, 12).
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24

private var _ic_refresh_1: ImageVector? = null

val ArrowsAndActions24.IcRefresh1: ImageVector
    get() {
        val icon = _ic_refresh_1
        if (icon != null) {
            return icon
        }

        return ImageVector.Builder(name = "IcRefresh1", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            // The corner goes 4.5 units left along y = 9 to (3.75, 9), then 4.5 units up to (3.75,
            // 4.5).
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(8.25f, 9.0f)
                horizontalLineTo(3.75f)
                verticalLineTo(4.5f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                // The arc starts at the corner's point so the two shapes join. It runs at 45
                // degrees to (6.401, 6.349), then two cubic curves sweep over the top to end at
                // (18, 6.281).
                moveTo(3.75f, 9.0f)
                lineTo(6.401f, 6.349f)
                curveTo(7.937f, 4.813f, 10.015f, 3.945f, 12.187f, 3.933f)
                curveTo(14.358f, 3.92f, 16.447f, 4.764f, 18.0f, 6.281f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                // Each point here is an upper-left point mapped from (x, y) to (24 - x, 24 - y).
                // For example, (8.25, 9) becomes (15.75, 15), and (3.75, 4.5) becomes (20.25,
                // 19.5).
                moveTo(15.75f, 15.0f)
                horizontalLineTo(20.25f)
                verticalLineTo(19.5f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(20.25f, 15.0f)
                lineTo(17.599f, 17.651f)
                curveTo(16.063f, 19.187f, 13.985f, 20.055f, 11.813f, 20.067f)
                curveTo(9.642f, 20.08f, 7.553f, 19.236f, 6.0f, 17.719f)
            }
        }.build().also { _ic_refresh_1 = it }
    }

/**
 * The lower-case name under which most callers read [IcRefresh1].
 */
public val ArrowsAndActions24.icRefresh1: ImageVector
    @JvmName("getIcRefresh1LowerCase") get() = IcRefresh1

/*
 * Lazily builds a 24dp filled five-pointed star as an ImageVector extension property on Basic24.
 * The outline is one closed contour: straight segments run into the five inner corners, and short
 * chains of cubic curves round off each of the five outer tips. The first read builds the vector
 * and stores it in a private file-level field, and later reads return that cached instance.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcStarFill: ImageVector
    get() {
        if (_icStarFill != null) {
            return _icStarFill!!
        }
        // The 24-unit viewport matches the 24dp default size, so one path unit equals one dp when
        // the icon is drawn at its default size.
        _icStarFill = ImageVector.Builder(
            name = "IcStarFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The contour starts just below the right tip and goes clockwise on screen. It
                // passes the inner corner (17.746, 14.408), the lower-right tip, the inner corner
                // (12, 18.608) and the lower-left tip, and continues round to the top tip near y =
                // 1.5.
                moveTo(21.965f, 10.767f)
                lineTo(17.746f, 14.408f)
                lineTo(19.031f, 19.852f)
                curveTo(19.102f, 20.147f, 19.084f, 20.457f, 18.979f, 20.742f)
                curveTo(18.874f, 21.027f, 18.686f, 21.275f, 18.441f, 21.454f)
                curveTo(18.195f, 21.632f, 17.902f, 21.734f, 17.598f, 21.747f)
                curveTo(17.294f, 21.759f, 16.994f, 21.681f, 16.734f, 21.522f)
                lineTo(12.0f, 18.608f)
                lineTo(7.263f, 21.522f)
                curveTo(7.003f, 21.68f, 6.703f, 21.757f, 6.4f, 21.744f)
                curveTo(6.097f, 21.732f, 5.804f, 21.63f, 5.559f, 21.451f)
                curveTo(5.314f, 21.273f, 5.127f, 21.025f, 5.022f, 20.741f)
                curveTo(4.917f, 20.456f, 4.898f, 20.147f, 4.969f, 19.852f)
                lineTo(6.259f, 14.408f)
                lineTo(2.04f, 10.767f)
                curveTo(1.811f, 10.569f, 1.645f, 10.307f, 1.563f, 10.016f)
                curveTo(1.481f, 9.723f, 1.487f, 9.414f, 1.581f, 9.125f)
                curveTo(1.674f, 8.837f, 1.85f, 8.582f, 2.087f, 8.393f)
                curveTo(2.324f, 8.204f, 2.612f, 8.089f, 2.914f, 8.063f)
                lineTo(8.445f, 7.616f)
                lineTo(10.579f, 2.453f)
                curveTo(10.694f, 2.171f, 10.891f, 1.93f, 11.143f, 1.761f)
                curveTo(11.396f, 1.592f, 11.693f, 1.501f, 11.998f, 1.501f)
                curveTo(12.302f, 1.501f, 12.599f, 1.592f, 12.852f, 1.761f)
                curveTo(13.104f, 1.93f, 13.301f, 2.171f, 13.417f, 2.453f)
                lineTo(15.549f, 7.616f)
                lineTo(21.081f, 8.063f)
                curveTo(21.383f, 8.088f, 21.672f, 8.202f, 21.91f, 8.391f)
                curveTo(22.147f, 8.58f, 22.324f, 8.835f, 22.418f, 9.124f)
                curveTo(22.512f, 9.413f, 22.518f, 9.723f, 22.437f, 10.015f)
                curveTo(22.355f, 10.308f, 22.189f, 10.57f, 21.959f, 10.768f)
                // The last curve stops at (21.959, 10.768), 0.006 units from the start point, and
                // this segment closes that gap before close().
                lineTo(21.965f, 10.767f)
                close()
            }
        }.build()

        return _icStarFill!!
    }

/**
 * Holds the built star and stays null until the first read of IcStarFill.
 */
private var _icStarFill: ImageVector? = null

/*
 * Builds a 16-unit fuel-pump icon on Basic16 the first time it is read and keeps it in a
 * file-private cache. One filled path with two subpaths makes the shape. The lower-case property
 * forwards to the same getter, so both names yield one instance.
 */
package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Basic16

public val Basic16.IcFuelPump16: ImageVector
    get() {
        // Once the vector is cached, the path commands below never run again; only the first read
        // pays for building it.
        if (_icFuelPump16 != null) {
            return _icFuelPump16!!
        }
        _icFuelPump16 = Builder(name = "IcFuelPump16", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // EvenOdd lets the second subpath, which lies wholly inside the first, paint as a hole
            // instead of being filled over.
            path(fill = SolidColor(Color(0xFF1D2023)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer outline: the body runs from (3.333, 2) down to y 14, then the curved arm
                // on the right reaches out to x 14 and the path comes back to the top-left corner.
                moveTo(3.333f, 2.0f)
                curveTo(2.597f, 2.0f, 2.0f, 2.597f, 2.0f, 3.333f)
                verticalLineTo(14.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(9.333f)
                horizontalLineTo(10.667f)
                curveTo(10.667f, 10.07f, 11.264f, 10.667f, 12.0f, 10.667f)
                curveTo(12.736f, 10.667f, 13.333f, 10.07f, 13.333f, 9.333f)
                verticalLineTo(5.609f)
                lineTo(11.138f, 3.414f)
                lineTo(11.862f, 2.69f)
                lineTo(13.724f, 4.552f)
                curveTo(13.893f, 4.72f, 14.0f, 4.955f, 14.0f, 5.219f)
                verticalLineTo(9.333f)
                curveTo(14.0f, 10.438f, 13.105f, 11.333f, 12.0f, 11.333f)
                curveTo(10.895f, 11.333f, 10.0f, 10.438f, 10.0f, 9.333f)
                verticalLineTo(8.667f)
                horizontalLineTo(8.667f)
                verticalLineTo(3.333f)
                curveTo(8.667f, 2.597f, 8.07f, 2.0f, 7.333f, 2.0f)
                horizontalLineTo(3.333f)
                close()
                // A rectangle from 3.333 to 7.333 across and 3.333 to 6 down, cut out of the body
                // as a window.
                moveTo(3.333f, 3.333f)
                horizontalLineTo(7.333f)
                verticalLineTo(6.0f)
                horizontalLineTo(3.333f)
                verticalLineTo(3.333f)
                close()
            }
        }
        .build()
        return _icFuelPump16!!
    }

private var _icFuelPump16: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcFuelPump16].
 */
public val Basic16.icFuelPump16: ImageVector
    /**
     * Without the JvmName, this getter and the one for IcFuelPump16 would both compile to
     * getIcFuelPump16 on the JVM and clash.
     */
    @JvmName("getIcFuelPump16LowerCase") get() = IcFuelPump16

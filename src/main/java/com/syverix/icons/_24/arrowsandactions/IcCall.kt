/*
 * Builds a 24-unit handset outline on ArrowsAndActions24 the first time it is read and keeps it in
 * _icCall for later reads. The shape is one closed path, stroked 2 units wide in black with round
 * caps and joins. Its fill has zero alpha, so only the outline is drawn. The lower-case property
 * forwards to the same getter.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

public val ArrowsAndActions24.IcCall: ImageVector
    get() {
        // Cached after the first build, so the path commands below run only once.
        if (_icCall != null) {
            return _icCall!!
        }
        _icCall = Builder(name = "IcCall", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Starts near the lower-right end and rounds it. The long arc from (16.5, 20.25)
                // to (3.75, 7.5) then forms the outer back of the shape.
                moveTo(15.412f, 13.626f)
                curveTo(15.515f, 13.557f, 15.635f, 13.514f, 15.759f, 13.503f)
                curveTo(15.883f, 13.492f, 16.008f, 13.512f, 16.123f, 13.561f)
                lineTo(20.544f, 15.542f)
                curveTo(20.693f, 15.606f, 20.818f, 15.716f, 20.899f, 15.856f)
                curveTo(20.98f, 15.996f, 21.014f, 16.159f, 20.994f, 16.32f)
                curveTo(20.849f, 17.409f, 20.313f, 18.407f, 19.486f, 19.13f)
                curveTo(18.659f, 19.853f, 17.598f, 20.251f, 16.5f, 20.25f)
                curveTo(13.118f, 20.25f, 9.875f, 18.907f, 7.484f, 16.516f)
                curveTo(5.093f, 14.125f, 3.75f, 10.882f, 3.75f, 7.5f)
                // Rounds the upper-left end. From there the path returns along the short inner
                // edges to the start point.
                curveTo(3.749f, 6.402f, 4.147f, 5.341f, 4.87f, 4.514f)
                curveTo(5.593f, 3.687f, 6.592f, 3.151f, 7.68f, 3.006f)
                curveTo(7.841f, 2.986f, 8.004f, 3.02f, 8.144f, 3.101f)
                curveTo(8.284f, 3.182f, 8.394f, 3.307f, 8.458f, 3.456f)
                lineTo(10.439f, 7.881f)
                curveTo(10.488f, 7.994f, 10.508f, 8.118f, 10.497f, 8.241f)
                curveTo(10.486f, 8.365f, 10.445f, 8.483f, 10.377f, 8.587f)
                // A straight step leads from the upper end into the inner curve. A matching step
                // from (13.065, 15.622) leads back to the start at the lower end.
                lineTo(8.374f, 10.969f)
                curveTo(8.303f, 11.076f, 8.261f, 11.2f, 8.252f, 11.328f)
                curveTo(8.243f, 11.457f, 8.267f, 11.585f, 8.323f, 11.701f)
                curveTo(9.098f, 13.288f, 10.739f, 14.909f, 12.331f, 15.677f)
                curveTo(12.448f, 15.732f, 12.577f, 15.756f, 12.705f, 15.747f)
                curveTo(12.834f, 15.737f, 12.958f, 15.694f, 13.065f, 15.622f)
                lineTo(15.412f, 13.626f)
                close()
            }
        }
        .build()
        return _icCall!!
    }

/**
 * Stays null until the first read of IcCall builds the vector and stores it here.
 */
private var _icCall: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcCall].
 */
public val ArrowsAndActions24.icCall: ImageVector
    /**
     * Renamed on the JVM because icCall and IcCall would both compile to getIcCall.
     */
    @JvmName("getIcCallLowerCase") get() = IcCall

/*
 * Builds, on first read, a solid black 24 by 24 image icon from one filled path with three
 * subpaths, and caches it in _icImageFill so later reads return that same instance. The outer
 * subpath is a rounded rectangle. The second and third subpaths wind the other way, so under the
 * builder's default non-zero fill rule they are cut out of the rectangle as holes instead of being
 * painted over it.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

public val Card24.IcImageFill: ImageVector
    get() {
        if (_icImageFill != null) {
            return _icImageFill!!
        }
        _icImageFill = Builder(name = "IcImageFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f) {
                // The outer rectangle spans x 2.25 to 21.75 and y 3.75 to 20.25, with corners of
                // radius 1.5. It is traced top edge first, from right to left.
                moveTo(20.25f, 3.75f)
                horizontalLineTo(3.75f)
                curveTo(3.352f, 3.75f, 2.971f, 3.908f, 2.689f, 4.189f)
                curveTo(2.408f, 4.471f, 2.25f, 4.852f, 2.25f, 5.25f)
                verticalLineTo(18.75f)
                curveTo(2.25f, 19.148f, 2.408f, 19.529f, 2.689f, 19.811f)
                curveTo(2.971f, 20.092f, 3.352f, 20.25f, 3.75f, 20.25f)
                horizontalLineTo(20.25f)
                curveTo(20.648f, 20.25f, 21.029f, 20.092f, 21.311f, 19.811f)
                curveTo(21.592f, 19.529f, 21.75f, 19.148f, 21.75f, 18.75f)
                verticalLineTo(5.25f)
                curveTo(21.75f, 4.852f, 21.592f, 4.471f, 21.311f, 4.189f)
                curveTo(21.029f, 3.908f, 20.648f, 3.75f, 20.25f, 3.75f)
                close()
                // A circle of radius 1.125 centred at (14.625, 9.375), traced on screen clockwise
                // from its top point, which is opposite to the rectangle.
                moveTo(14.625f, 8.25f)
                curveTo(14.847f, 8.25f, 15.065f, 8.316f, 15.25f, 8.44f)
                curveTo(15.435f, 8.563f, 15.579f, 8.739f, 15.664f, 8.944f)
                curveTo(15.75f, 9.15f, 15.772f, 9.376f, 15.728f, 9.594f)
                curveTo(15.685f, 9.813f, 15.578f, 10.013f, 15.42f, 10.17f)
                curveTo(15.263f, 10.328f, 15.063f, 10.435f, 14.844f, 10.478f)
                curveTo(14.626f, 10.522f, 14.4f, 10.5f, 14.194f, 10.414f)
                curveTo(13.989f, 10.329f, 13.813f, 10.185f, 13.69f, 10.0f)
                curveTo(13.566f, 9.815f, 13.5f, 9.597f, 13.5f, 9.375f)
                curveTo(13.5f, 9.077f, 13.618f, 8.79f, 13.83f, 8.58f)
                curveTo(14.04f, 8.369f, 14.327f, 8.25f, 14.625f, 8.25f)
                close()
                // This hole's bottom and sides lie 1.5 inside the outer edges. Its top edge rises
                // from the left side to a rounded peak at (8.625, 10.5) and drops to a rounded
                // turn near (16, 17.25). It then climbs to a second peak at (16.75, 12.75) and
                // falls to the right side at y = 15.944.
                moveTo(20.25f, 18.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(15.065f)
                lineTo(8.094f, 10.719f)
                curveTo(8.164f, 10.65f, 8.247f, 10.594f, 8.338f, 10.557f)
                curveTo(8.429f, 10.519f, 8.526f, 10.499f, 8.625f, 10.499f)
                curveTo(8.724f, 10.499f, 8.821f, 10.519f, 8.912f, 10.557f)
                curveTo(9.003f, 10.594f, 9.086f, 10.65f, 9.156f, 10.719f)
                lineTo(15.469f, 17.031f)
                curveTo(15.609f, 17.171f, 15.8f, 17.25f, 15.999f, 17.25f)
                curveTo(16.198f, 17.25f, 16.389f, 17.171f, 16.53f, 17.031f)
                curveTo(16.671f, 16.89f, 16.75f, 16.699f, 16.75f, 16.5f)
                curveTo(16.75f, 16.301f, 16.671f, 16.11f, 16.53f, 15.969f)
                lineTo(14.874f, 14.315f)
                lineTo(16.219f, 12.969f)
                curveTo(16.359f, 12.829f, 16.55f, 12.75f, 16.749f, 12.75f)
                curveTo(16.948f, 12.75f, 17.138f, 12.829f, 17.279f, 12.969f)
                lineTo(20.25f, 15.944f)
                verticalLineTo(18.75f)
                close()
            }
        }
        .build()
    return _icImageFill!!
}

private var _icImageFill: ImageVector? = null

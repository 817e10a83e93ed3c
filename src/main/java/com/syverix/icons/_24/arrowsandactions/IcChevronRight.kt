/*
 * Builds a 24-unit right-pointing chevron on ArrowsAndActions24 on first read and caches it for
 * later reads; the lower-case property shares that instance. One open polyline, stroked 2 units
 * wide with round caps and a round join, makes the shape.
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

public val ArrowsAndActions24.IcChevronRight: ImageVector
    get() {
        if (_icChevronRight != null) {
            return _icChevronRight!!
        }
        _icChevronRight = Builder(name = "IcChevronRight", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Each arm spans 5.25 units in both x and y (9 to 14.25 across, 17.625 to 12.375
                // and 12.375 to 7.125 down). The arms therefore sit at 45 degrees and meet at a
                // right angle at the tip.
                moveTo(9.0f, 17.625f)
                lineTo(14.25f, 12.375f)
                lineTo(9.0f, 7.125f)
            }
        }
        .build()
        return _icChevronRight!!
    }

private var _icChevronRight: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcChevronRight].
 */
public val ArrowsAndActions24.icChevronRight: ImageVector
    /**
     * Avoids a clash with the JVM getter of IcChevronRight.
     */
    @JvmName("getIcChevronRightLowerCase") get() = IcChevronRight

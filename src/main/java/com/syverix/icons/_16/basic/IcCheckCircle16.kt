/*
 * Defines the 16 dp check-circle icon on Basic16 as a lazily built vector held in a file-private
 * var.
 */
package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Basic16

/**
 * Placeholder art: one solid circle shape. The first read builds the vector and stores it in
 * _icCheckCircle16; later reads reuse it.
 */
public val Basic16.IcCheckCircle16: ImageVector
    get() {
        if (_icCheckCircle16 != null) {
            return _icCheckCircle16!!
        }
        _icCheckCircle16 = Builder(name = "IcCheckCircle16", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Draws a full circle of radius 6 centred on (8, 8) as two half arcs: from (2, 8)
                // one arc moves +12 to (14, 8) and the next moves −12 back. A single arc cannot do
                // this, because under SVG path rules an arc whose end equals its start is dropped.
                moveTo(2f, 8f)
                arcToRelative(6f, 6f, 0.0f, true, true, 12f, 0.0f)
                arcToRelative(6f, 6f, 0.0f, true, true, -12f, 0.0f)
                close()
            }
        }
        .build()
        return _icCheckCircle16!!
    }

private var _icCheckCircle16: ImageVector? = null

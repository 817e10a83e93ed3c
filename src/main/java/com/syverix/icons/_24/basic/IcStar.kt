/*
 * Lazily builds Basic24.IcStar, a 24 dp vector holding a five-pointed black star as one ten-vertex
 * polygon, and caches it in _icStar after the first read.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * Placeholder art: one solid star shape. The first read builds the vector and stores it in
 * _icStar; later reads reuse it.
 */
public val Basic24.IcStar: ImageVector
    get() {
        if (_icStar != null) {
            return _icStar!!
        }
        _icStar = Builder(name = "IcStar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Vertices alternate between an outer tip and an inner corner, starting at the top
                // tip (12, 2.82). The shape mirrors about x = 12: inner corners 14.38 and 9.62
                // both lie 2.38 from it, and tips 21.42 and 2.58 lie 9.42 away.
                moveTo(12f, 2.82f)
                lineTo(14.38f, 9.44f)
                lineTo(21.42f, 9.66f)
                lineTo(15.85f, 13.97f)
                lineTo(17.82f, 20.73f)
                // This bottom inner corner sits on the mirror line, between the two lower tips at
                // y = 20.73.
                lineTo(12f, 16.77f)
                lineTo(6.18f, 20.73f)
                lineTo(8.15f, 13.97f)
                lineTo(2.58f, 9.66f)
                lineTo(9.62f, 9.44f)
                close()
            }
        }
        .build()
        return _icStar!!
    }

private var _icStar: ImageVector? = null

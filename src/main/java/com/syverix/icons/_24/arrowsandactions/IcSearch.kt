/*
 * Defines the 24 dp search icon on ArrowsAndActions24 as a vector built once and kept in
 * _icSearch.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

/**
 * Placeholder art: one solid circle shape. The first read builds the vector and stores it in
 * _icSearch; later reads reuse it.
 */
public val ArrowsAndActions24.icSearch: ImageVector
    get() {
        if (_icSearch != null) {
            return _icSearch!!
        }
        _icSearch = Builder(name = "IcSearch", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid black NonZero fill; the stroke values are unused because stroke is null.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A filled circle of radius 9 about (12, 12), 3 units in from each edge: from (3,
                // 12) one half arc runs +18 to (21, 12) and a second runs −18 back, because a
                // single arc with equal ends would draw nothing.
                moveTo(3f, 12f)
                arcToRelative(9f, 9f, 0.0f, true, true, 18f, 0.0f)
                arcToRelative(9f, 9f, 0.0f, true, true, -18f, 0.0f)
                close()
            }
        }
        .build()
        return _icSearch!!
    }

private var _icSearch: ImageVector? = null

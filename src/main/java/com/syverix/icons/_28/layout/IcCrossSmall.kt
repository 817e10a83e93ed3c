/*
 * Lazily builds Layout28.icCrossSmall, whose single black filled path outlines an X made of two
 * diagonal bars, and caches it in _icCrossSmall on first read.
 */
package com.syverix.icons._28.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._28.Layout28

/**
 * Placeholder art: one solid cross shape. The first read builds the vector and stores it in
 * _icCrossSmall; later reads reuse it.
 */
public val Layout28.icCrossSmall: ImageVector
    get() {
        if (_icCrossSmall != null) {
            return _icCrossSmall!!
        }
        // Unlike the 24 dp icons, the size and viewport here are both 28. One path unit is still
        // one dp at default size, and the cross keeps a 3.5 margin on every side.
        _icCrossSmall = Builder(name = "IcCrossSmall", defaultWidth = 28.0.dp, defaultHeight = 28.0.dp,
                viewportWidth = 28.0f, viewportHeight = 28.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The twelve vertices trace the outline clockwise around the centre (14, 14). Each
                // bar end is cut square between points such as (6.12, 3.5) and (3.5, 6.12), and
                // the inner notches like (14, 11.38) lie 2.62 from the centre.
                moveTo(6.12f, 3.5f)
                lineTo(14f, 11.38f)
                lineTo(21.88f, 3.5f)
                lineTo(24.5f, 6.12f)
                lineTo(16.62f, 14f)
                lineTo(24.5f, 21.88f)
                lineTo(21.88f, 24.5f)
                lineTo(14f, 16.62f)
                lineTo(6.12f, 24.5f)
                lineTo(3.5f, 21.88f)
                lineTo(11.38f, 14f)
                lineTo(3.5f, 6.12f)
                close()
            }
        }
        .build()
        return _icCrossSmall!!
    }

private var _icCrossSmall: ImageVector? = null

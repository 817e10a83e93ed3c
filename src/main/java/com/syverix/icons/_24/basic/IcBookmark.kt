/*
 * Defines the 24 dp bookmark icon on Basic24, built once on the first read and then served from
 * _icBookmark.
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
 * Placeholder art: one solid down shape. The first read builds the vector and stores it in
 * _icBookmark; later reads reuse it.
 */
public val Basic24.icBookmark: ImageVector
    get() {
        if (_icBookmark != null) {
            return _icBookmark!!
        }
        _icBookmark = Builder(name = "IcBookmark", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Black NonZero fill only; stroke is null, so the stroke width and join settings are
            // ignored.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Downward triangle: a base from (3, 7.5) to (21, 7.5) and a tip at (12, 18). It
                // is the share shape mirrored about y = 12, since 24 − 16.5 = 7.5 and 24 − 6 = 18.
                moveTo(3f, 7.5f)
                lineTo(21f, 7.5f)
                lineTo(12f, 18f)
                close()
            }
        }
        .build()
        return _icBookmark!!
    }

private var _icBookmark: ImageVector? = null

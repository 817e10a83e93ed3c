/*
 * Lazily builds Outline24.icArrowLeft24, a 24 dp vector named "IcArrowLeft24" with one black
 * filled triangle pointing left, and caches it in _icArrowLeft24 after the first read.
 */
package com.syverix.icons._24.outline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Outline24

/**
 * Placeholder art: one solid left shape. The first read builds the vector and stores it in
 * _icArrowLeft24; later reads reuse it.
 */
public val Outline24.icArrowLeft24: ImageVector
    get() {
        if (_icArrowLeft24 != null) {
            return _icArrowLeft24!!
        }
        _icArrowLeft24 = Builder(name = "IcArrowLeft24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null with width 0, so the remaining stroke settings have no effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The right edge is vertical at x = 16.5, running from y 3 to 21 (18 tall). The
                // apex (6, 12) sits at its mid-height, 10.5 units to the left, which makes the
                // triangle point left.
                moveTo(16.5f, 3f)
                lineTo(16.5f, 21f)
                lineTo(6f, 12f)
                close()
            }
        }
        .build()
        return _icArrowLeft24!!
    }

private var _icArrowLeft24: ImageVector? = null

/*
 * Defines the 24 dp share icon on ArrowsAndActions24 as a lazily built vector cached in _icShare.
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
 * Placeholder art: one solid up shape. The first read builds the vector and stores it in
 * _icShare; later reads reuse it.
 */
public val ArrowsAndActions24.icShare: ImageVector
    get() {
        if (_icShare != null) {
            return _icShare!!
        }
        // Every read after the first returns the stored vector, so the Builder runs once while
        // _icShare stays set.
        _icShare = Builder(name = "IcShare", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Upward triangle: an 18-unit base along y = 16.5 from x 3 to 21, with its apex at
                // (12, 6), so it is 10.5 tall; spanning y 6 to 16.5 centres it at y = 11.25.
                moveTo(3f, 16.5f)
                lineTo(21f, 16.5f)
                lineTo(12f, 6f)
                close()
            }
        }
        .build()
        return _icShare!!
    }

private var _icShare: ImageVector? = null

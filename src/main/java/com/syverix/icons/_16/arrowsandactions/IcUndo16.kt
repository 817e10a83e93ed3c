/*
 * Defines the 16 dp undo icon on ArrowsAndActions16 and a lower-case alias that returns the same
 * cached vector.
 */
package com.syverix.icons._16.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16

/**
 * Placeholder art: one solid left shape. The first read builds the vector and stores it in
 * _icUndo16; later reads reuse it.
 */
public val ArrowsAndActions16.IcUndo16: ImageVector
    get() {
        if (_icUndo16 != null) {
            return _icUndo16!!
        }
        _icUndo16 = Builder(name = "IcUndo16", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Black NonZero fill; stroke is null, so the stroke settings have no effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Left-pointing triangle: a vertical base at x = 11 running from y 2 to 14, with
                // the tip at (4, 8), so it is 12 units tall and spans x 4 to 11.
                moveTo(11f, 2f)
                lineTo(11f, 14f)
                lineTo(4f, 8f)
                close()
            }
        }
        .build()
        return _icUndo16!!
    }

private var _icUndo16: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcUndo16].
 */
public val ArrowsAndActions16.icUndo16: ImageVector
    /**
     * JvmName separates this getter from IcUndo16's on the JVM, where both would be getIcUndo16.
     */
    @JvmName("getIcUndo16LowerCase") get() = IcUndo16

/*
 * Defines the 16 dp expand-more icon on ArrowsAndActions16, plus a lower-case alias that reads
 * through the same getter and cache.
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
 * Placeholder art: one solid down shape. The first read builds the vector and stores it in
 * _icExpandMore16; later reads reuse it.
 */
public val ArrowsAndActions16.IcExpandMore16: ImageVector
    get() {
        if (_icExpandMore16 != null) {
            return _icExpandMore16!!
        }
        // Built once per cache; the default size equals the viewport, so a path unit maps to one
        // dp.
        _icExpandMore16 = Builder(name = "IcExpandMore16", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A single downward triangle that is 12 units wide along y = 5, with its apex at
                // (8, 12), so it is 7 units tall and centred on x = 8.
                moveTo(2f, 5f)
                lineTo(14f, 5f)
                lineTo(8f, 12f)
                close()
            }
        }
        .build()
        return _icExpandMore16!!
    }

private var _icExpandMore16: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcExpandMore16].
 */
public val ArrowsAndActions16.icExpandMore16: ImageVector
    /**
     * JvmName avoids a JVM signature clash with IcExpandMore16's getter, since both would be
     * getIcExpandMore16.
     */
    @JvmName("getIcExpandMore16LowerCase") get() = IcExpandMore16

/*
 * Defines the 24 dp check icon on ArrowsAndActions24, built on the first read into a file-private
 * cache.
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
 * Placeholder art: one solid check shape. The first read builds the vector and stores it in
 * _icCheck; later reads reuse it.
 */
public val ArrowsAndActions24.icCheck: ImageVector
    get() {
        if (_icCheck != null) {
            return _icCheck!!
        }
        // The viewport is 24 by 24 at a 24 dp default, so one unit is one dp.
        _icCheck = Builder(name = "IcCheck", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Six corners trace a tick whose bottom point is (9, 18). The short arm's edges
                // lie on y − x = 9 and y − x = 4, and the long arm's edges lie on x + y = 27 and x
                // + y = 22, so both arms are 5/√2, about 3.5 units, thick.
                moveTo(3f, 12f)
                lineTo(5.5f, 9.5f)
                lineTo(9f, 13f)
                lineTo(18.5f, 3.5f)
                lineTo(21f, 6f)
                lineTo(9f, 18f)
                close()
            }
        }
        .build()
        return _icCheck!!
    }

private var _icCheck: ImageVector? = null

/*
 * Builds, on first read, a solid black 24 by 24 heart as a single filled path with no stroke. It
 * caches the result in _icFavoriteFill, so every later read returns that instance.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

public val Card24.IcFavoriteFill: ImageVector
    get() {
        if (_icFavoriteFill != null) {
            return _icFavoriteFill!!
        }
        _icFavoriteFill = Builder(name = "IcFavoriteFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke null, the width, cap, join and miter arguments have no visible effect;
            // only the fill is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f) {
                // The shape is symmetric about x = 12 and starts on the right side at (22.5,
                // 9.563). Its bottom is rounded by two short curves through (12, 21.746) instead
                // of meeting at a sharp tip, and its top notch sits at (12, 5.99).
                moveTo(22.5f, 9.563f)
                curveTo(22.5f, 16.125f, 12.77f, 21.437f, 12.355f, 21.656f)
                curveTo(12.246f, 21.715f, 12.124f, 21.746f, 12.0f, 21.746f)
                curveTo(11.876f, 21.746f, 11.754f, 21.715f, 11.645f, 21.656f)
                curveTo(11.23f, 21.437f, 1.5f, 16.125f, 1.5f, 9.563f)
                curveTo(1.502f, 8.021f, 2.115f, 6.544f, 3.204f, 5.454f)
                curveTo(4.294f, 4.365f, 5.771f, 3.752f, 7.313f, 3.75f)
                curveTo(9.248f, 3.75f, 10.943f, 4.582f, 12.0f, 5.99f)
                curveTo(13.057f, 4.582f, 14.752f, 3.75f, 16.688f, 3.75f)
                curveTo(18.229f, 3.752f, 19.706f, 4.365f, 20.796f, 5.454f)
                curveTo(21.885f, 6.544f, 22.498f, 8.021f, 22.5f, 9.563f)
                close()
            }
        }
        .build()
    return _icFavoriteFill!!
}

private var _icFavoriteFill: ImageVector? = null

/*
 * Lazily builds Card24.IcZeelme, a 24 dp vector with one black filled square, and caches it in
 * _icZeelme on first read.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * Placeholder art: one solid square shape. The first read builds the vector and stores it in
 * _icZeelme; later reads reuse it.
 */
public val Card24.IcZeelme: ImageVector
    get() {
        if (_icZeelme != null) {
            return _icZeelme!!
        }
        _icZeelme = Builder(name = "IcZeelme", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Colour 0xFF000000 is black with full alpha. The stroke is null, so only this fill is
            // drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Corners run clockwise from (3, 3) through (21, 3), (21, 21) and (3, 21). This
                // leaves a 3-unit margin on every side of the 24-unit viewport, so the filled area
                // is 18 by 18.
                moveTo(3f, 3f)
                lineTo(21f, 3f)
                lineTo(21f, 21f)
                lineTo(3f, 21f)
                close()
            }
        }
        .build()
        return _icZeelme!!
    }

private var _icZeelme: ImageVector? = null

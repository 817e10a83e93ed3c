/*
 * Lazily builds Basic24.icPhoneFill, a 24 dp vector named "IcPhoneFill" with the same black
 * diamond as icPhone. It is kept in its own _icPhoneFill, so the two getters never share an
 * instance.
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
 * Placeholder art: one solid diamond shape. The first read builds the vector and stores it in
 * _icPhoneFill; later reads reuse it.
 */
public val Basic24.icPhoneFill: ImageVector
    get() {
        if (_icPhoneFill != null) {
            return _icPhoneFill!!
        }
        _icPhoneFill = Builder(name = "IcPhoneFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Corners run clockwise from the top (12, 3) through (21, 12), (12, 21) and (3,
                // 12). Each lies 9 units from the centre (12, 12) along one axis.
                moveTo(12f, 3f)
                lineTo(21f, 12f)
                lineTo(12f, 21f)
                lineTo(3f, 12f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _icPhoneFill!!
    }

private var _icPhoneFill: ImageVector? = null

/*
 * Builds, on first read, a 24 by 24 heart outline: one closed path stroked 2 units wide in black
 * over a transparent fill. It caches the result in _icFavorite, so later reads return the same
 * instance.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

public val Card24.IcFavorite: ImageVector
    get() {
        if (_icFavorite != null) {
            return _icFavorite!!
        }
        _icFavorite = Builder(name = "IcFavorite", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Round joins leave strokeLineMiter without effect here, because the miter limit only
            // applies to miter joins.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // The outline starts at the bottom point (12, 20.25), climbs the left lobe to its
                // top at y = 3.75 and dips to the notch at (12, 6.75). It then mirrors the left
                // side about x = 12 back down to the start.
                moveTo(12.0f, 20.25f)
                curveTo(12.0f, 20.25f, 2.25f, 15.0f, 2.25f, 8.813f)
                curveTo(2.25f, 7.47f, 2.783f, 6.182f, 3.733f, 5.233f)
                curveTo(4.682f, 4.283f, 5.97f, 3.75f, 7.313f, 3.75f)
                curveTo(9.43f, 3.75f, 11.244f, 4.904f, 12.0f, 6.75f)
                curveTo(12.756f, 4.904f, 14.57f, 3.75f, 16.688f, 3.75f)
                curveTo(18.03f, 3.75f, 19.318f, 4.283f, 20.267f, 5.233f)
                curveTo(21.217f, 6.182f, 21.75f, 7.47f, 21.75f, 8.813f)
                curveTo(21.75f, 15.0f, 12.0f, 20.25f, 12.0f, 20.25f)
                close()
            }
        }
        .build()
    return _icFavorite!!
}

private var _icFavorite: ImageVector? = null

/*
 * Builds, on first read, a 24 by 24 folded-map outline from three black paths stroked 2 units wide
 * over a transparent fill. It caches the result in _icMap, so later reads return that same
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

public val Card24.IcMap: ImageVector
    get() {
        if (_icMap != null) {
            return _icMap!!
        }
        _icMap = Builder(name = "IcMap", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // The two fold lines are separate open paths. Their end points, (9, 3.75) to (9,
                // 17.25) and (15, 6.75) to (15, 20.25), are corners of the outline below, so the
                // lines meet it exactly.
                moveTo(9.0f, 17.25f)
                verticalLineTo(3.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                moveTo(15.0f, 6.75f)
                verticalLineTo(20.25f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // The outline goes round six corners and ends back on (9, 17.25). There close()
                // adds no visible segment, but it makes the two ends meet in a round join instead
                // of as two separate caps.
                moveTo(9.0f, 17.25f)
                lineTo(3.0f, 18.75f)
                verticalLineTo(5.25f)
                lineTo(9.0f, 3.75f)
                lineTo(15.0f, 6.75f)
                lineTo(21.0f, 5.25f)
                verticalLineTo(18.75f)
                lineTo(15.0f, 20.25f)
                lineTo(9.0f, 17.25f)
                close()
            }
        }
        .build()
    return _icMap!!
}

private var _icMap: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcMap].
 */
public val Card24.icMap: ImageVector
    /**
     * The JvmName is needed because this getter and the IcMap one would both compile to getIcMap
     * on a Card24 and clash.
     */
    @JvmName("getIcMapLowerCase") get() = IcMap

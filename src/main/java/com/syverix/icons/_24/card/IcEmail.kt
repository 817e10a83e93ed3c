/*
 * Builds, on first read, a 24 by 24 outline icon from two black paths stroked 2 units wide over a
 * transparent fill. It stores the result in the file-private _icEmail, so every later read returns
 * that same ImageVector. The getter checks the cache, builds only when the cache is empty, and
 * returns through the cache variable.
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

public val Card24.IcEmail: ImageVector
    get() {
        // The Card24 receiver is never read; it only scopes the name, so each Card24 shares the
        // one cached vector.
        if (_icEmail != null) {
            return _icEmail!!
        }
        _icEmail = Builder(name = "IcEmail", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                moveTo(12.0f, 15.75f)
                // Four cubics approximate a circle of radius 3.75 centred at (12, 12): each
                // control point sits 3.75 × 0.5523 ≈ 2.071 from its end point.
                curveTo(14.071f, 15.75f, 15.75f, 14.071f, 15.75f, 12.0f)
                curveTo(15.75f, 9.929f, 14.071f, 8.25f, 12.0f, 8.25f)
                curveTo(9.929f, 8.25f, 8.25f, 9.929f, 8.25f, 12.0f)
                curveTo(8.25f, 14.071f, 9.929f, 15.75f, 12.0f, 15.75f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                moveTo(17.25f, 19.5f)
                curveTo(15.824f, 20.448f, 13.84f, 21.0f, 12.0f, 21.0f)
                curveTo(10.22f, 21.0f, 8.48f, 20.472f, 7.0f, 19.483f)
                curveTo(5.52f, 18.494f, 4.366f, 17.089f, 3.685f, 15.444f)
                curveTo(3.004f, 13.8f, 2.826f, 11.99f, 3.173f, 10.244f)
                curveTo(3.52f, 8.498f, 4.377f, 6.895f, 5.636f, 5.636f)
                curveTo(6.895f, 4.377f, 8.498f, 3.52f, 10.244f, 3.173f)
                curveTo(11.99f, 2.826f, 13.8f, 3.004f, 15.444f, 3.685f)
                curveTo(17.089f, 4.366f, 18.494f, 5.52f, 19.483f, 7.0f)
                curveTo(20.472f, 8.48f, 21.0f, 10.22f, 21.0f, 12.0f)
                // The outer curve runs nearly all the way round at radius 9 and ends in a hook
                // that meets the inner circle at (15.75, 12). It then runs straight up along x =
                // 15.75 to y = 8.25 with no close(), so both ends get round caps.
                curveTo(21.0f, 14.071f, 20.25f, 15.75f, 18.375f, 15.75f)
                curveTo(16.5f, 15.75f, 15.75f, 14.071f, 15.75f, 12.0f)
                verticalLineTo(8.25f)
            }
        }
        .build()
    return _icEmail!!
}

private var _icEmail: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcEmail].
 */
public val Card24.icEmail: ImageVector
    /**
     * The JvmName keeps this getter from clashing on the JVM with the IcEmail getter, since both
     * would otherwise compile to getIcEmail taking a Card24.
     */
    @JvmName("getIcEmailLowerCase") get() = IcEmail

/*
 * Builds a 24-unit close icon on ArrowsAndActions24 on first read and caches it in _icClose; the
 * lower-case property returns the same instance. The cross is two separate stroked lines over a
 * fill with zero alpha.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

public val ArrowsAndActions24.IcClose: ImageVector
    get() {
        if (_icClose != null) {
            return _icClose!!
        }
        _icClose = Builder(name = "IcClose", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Each diagonal runs from 6.75 to 17.25 on both axes, so the two lines cross at
                // the centre (12, 12).
                moveTo(17.25f, 6.75f)
                lineTo(6.75f, 17.25f)
            }
            // The second diagonal is the first one mirrored top to bottom. Round caps extend each
            // end by 1 unit, reaching 5.75 and 18.25.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(17.25f, 17.25f)
                lineTo(6.75f, 6.75f)
            }
        }
        .build()
        return _icClose!!
    }

private var _icClose: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcClose].
 */
public val ArrowsAndActions24.icClose: ImageVector
    /**
     * Keeps this getter's JVM name distinct from getIcClose, the getter of IcClose.
     */
    @JvmName("getIcCloseLowerCase") get() = IcClose

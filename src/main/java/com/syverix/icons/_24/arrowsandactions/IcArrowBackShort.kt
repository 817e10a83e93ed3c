/*
 * Builds a 24-unit back-arrow icon on ArrowsAndActions24 on first read and caches it; the
 * lower-case property returns the same instance. Two stroked paths, a shaft and a head, use a fill
 * with zero alpha, so only the 2-unit round-capped lines show.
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

public val ArrowsAndActions24.IcArrowBackShort: ImageVector
    get() {
        if (_icArrowBackShort != null) {
            return _icArrowBackShort!!
        }
        _icArrowBackShort = Builder(name = "IcArrowBackShort", defaultWidth = 24.0.dp, defaultHeight
                = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The shaft ends at x 6.5, and its round cap reaches 1 unit further, to x 5.5,
                // tucking under the head's apex at x 6.
                moveTo(19.0f, 12.0f)
                horizontalLineTo(6.5f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Each arm of the head moves 6.75 units in both x and y from the apex at (6,
                // 12.067), so the two arms meet at a 90-degree round join.
                moveTo(12.75f, 5.317f)
                lineTo(6.0f, 12.067f)
                lineTo(12.75f, 18.817f)
            }
        }
        .build()
        return _icArrowBackShort!!
    }

private var _icArrowBackShort: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcArrowBackShort].
 */
public val ArrowsAndActions24.icArrowBackShort: ImageVector
    /**
     * JvmName keeps this getter apart from the one for IcArrowBackShort, which would also compile
     * to getIcArrowBackShort.
     */
    @JvmName("getIcArrowBackShortLowerCase") get() = IcArrowBackShort

/*
 * Builds the Card24.IcPlace image on its first read, caches it in a file-private field, and
 * returns that instance afterwards; the icPlace alias forwards to it. Both paths are stroked
 * outlines with a transparent fill, drawn 2 units wide with round caps and joins.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

public val Card24.IcPlace: ImageVector
    get() {
        if (_icPlace != null) {
            return _icPlace!!
        }
        _icPlace = Builder(name = "IcPlace", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill 0x00000000 has zero alpha, so only the black stroke shows. This path is a
            // circle of radius 3 centred at (12, 9.75), and its control offsets of 1.657 are about
            // 0.552 times the radius.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(12.0f, 12.75f)
                curveTo(13.657f, 12.75f, 15.0f, 11.407f, 15.0f, 9.75f)
                curveTo(15.0f, 8.093f, 13.657f, 6.75f, 12.0f, 6.75f)
                curveTo(10.343f, 6.75f, 9.0f, 8.093f, 9.0f, 9.75f)
                curveTo(9.0f, 11.407f, 10.343f, 12.75f, 12.0f, 12.75f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The upper arc has radius 7.5 about (12, 9.75), and the two lower curves meet at
                // (12, 21.75). Half of the stroke extends 1 unit beyond the path, reaching 22.75,
                // which is still inside the 24-unit viewport.
                moveTo(19.5f, 9.75f)
                curveTo(19.5f, 16.5f, 12.0f, 21.75f, 12.0f, 21.75f)
                curveTo(12.0f, 21.75f, 4.5f, 16.5f, 4.5f, 9.75f)
                curveTo(4.5f, 7.761f, 5.29f, 5.853f, 6.697f, 4.447f)
                curveTo(8.103f, 3.04f, 10.011f, 2.25f, 12.0f, 2.25f)
                curveTo(13.989f, 2.25f, 15.897f, 3.04f, 17.303f, 4.447f)
                curveTo(18.71f, 5.853f, 19.5f, 7.761f, 19.5f, 9.75f)
                close()
            }
        }
        .build()
        return _icPlace!!
    }

private var _icPlace: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcPlace].
 */
public val Card24.icPlace: ImageVector
    /**
     * Without this JvmName, this getter would also compile to getIcPlace and clash with the one
     * above.
     */
    @JvmName("getIcPlaceLowerCase") get() = IcPlace

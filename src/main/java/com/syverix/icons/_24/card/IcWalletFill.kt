/*
 * Builds a 24 by 24 vector image on the first read of IcWalletFill and keeps it in the private
 * _icWalletFill, so later reads return the stored instance. The getter checks that cache first. If
 * it is empty, ImageVector.Builder draws one black, non-zero filled path made of two closed
 * subpaths, and the result is stored and returned. icWalletFill only forwards to this getter, so
 * both names share one cache.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

val Card24.IcWalletFill: ImageVector
    get() {
        // Once the cache is set, reads return it directly and never run the builder below.
        if (_icWalletFill != null) {
            return _icWalletFill!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _icWalletFill = ImageVector.Builder(
            name = "IcWalletFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill is opaque black (alpha FF). Because stroke is null, the width, cap, join and
            // miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The first subpath is a closed outline spanning x 3 to 21.75 and y 3 to 19.5.
                // Curve pairs round its corners; for example, the lower right turns from (20.25,
                // 19.5) to (21.75, 18), a 1.5-unit radius.
                moveTo(20.25f, 6.0f)
                horizontalLineTo(5.25f)
                curveTo(5.051f, 6.0f, 4.86f, 5.921f, 4.72f, 5.78f)
                curveTo(4.579f, 5.64f, 4.5f, 5.449f, 4.5f, 5.25f)
                curveTo(4.5f, 5.051f, 4.579f, 4.86f, 4.72f, 4.72f)
                curveTo(4.86f, 4.579f, 5.051f, 4.5f, 5.25f, 4.5f)
                horizontalLineTo(18.0f)
                curveTo(18.199f, 4.5f, 18.39f, 4.421f, 18.53f, 4.28f)
                curveTo(18.671f, 4.14f, 18.75f, 3.949f, 18.75f, 3.75f)
                curveTo(18.75f, 3.551f, 18.671f, 3.36f, 18.53f, 3.22f)
                curveTo(18.39f, 3.079f, 18.199f, 3f, 18.0f, 3f)
                horizontalLineTo(5.25f)
                curveTo(4.653f, 3f, 4.081f, 3.237f, 3.659f, 3.659f)
                curveTo(3.237f, 4.081f, 3f, 4.653f, 3f, 5.25f)
                verticalLineTo(17.25f)
                curveTo(3f, 17.847f, 3.237f, 18.419f, 3.659f, 18.841f)
                curveTo(4.081f, 19.263f, 4.653f, 19.5f, 5.25f, 19.5f)
                horizontalLineTo(20.25f)
                curveTo(20.648f, 19.5f, 21.029f, 19.342f, 21.311f, 19.061f)
                curveTo(21.592f, 18.779f, 21.75f, 18.398f, 21.75f, 18.0f)
                verticalLineTo(7.5f)
                curveTo(21.75f, 7.102f, 21.592f, 6.721f, 21.311f, 6.439f)
                curveTo(21.029f, 6.158f, 20.648f, 6f, 20.25f, 6f)
                close()
                // The second subpath is a closed ring of ten curves around (16.875, 12.375) with
                // radius 1.125. It starts at (16.875, 13.5), passes (18.0, 12.375) and returns to
                // the start.
                moveTo(16.875f, 13.5f)
                curveTo(16.653f, 13.5f, 16.435f, 13.434f, 16.25f, 13.31f)
                curveTo(16.065f, 13.187f, 15.921f, 13.011f, 15.836f, 12.806f)
                curveTo(15.75f, 12.6f, 15.728f, 12.374f, 15.772f, 12.156f)
                curveTo(15.815f, 11.937f, 15.922f, 11.737f, 16.08f, 11.58f)
                curveTo(16.237f, 11.422f, 16.437f, 11.315f, 16.656f, 11.272f)
                curveTo(16.874f, 11.228f, 17.1f, 11.25f, 17.306f, 11.336f)
                curveTo(17.511f, 11.421f, 17.687f, 11.565f, 17.81f, 11.75f)
                curveTo(17.934f, 11.935f, 18.0f, 12.153f, 18.0f, 12.375f)
                curveTo(18.0f, 12.673f, 17.882f, 12.96f, 17.67f, 13.17f)
                curveTo(17.459f, 13.382f, 17.173f, 13.5f, 16.875f, 13.5f)
                close()
            }
        }.build()

        // The assertion holds because the assignment just above stored a built value.
        return _icWalletFill!!
    }

/**
 * The suppression silences the naming lint for the leading underscore. A null value means the
 * image has not been built yet.
 */
@Suppress("ObjectPropertyName")
private var _icWalletFill: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcWalletFill].
 */
public val Card24.icWalletFill: ImageVector
    /**
     * JvmName gives this getter its own JVM method name. Without it, both extension getters would
     * compile to getIcWalletFill(Card24) in the same file class and clash.
     */
    @JvmName("getIcWalletFillLowerCase") get() = IcWalletFill

/*
 * Lazily builds a 24dp vector icon, a filled disc with a rounded right-pointing triangle cut out
 * of it, and exposes it on Basic24 under an upper-case and a lower-case name. The first read of
 * either name builds the vector and stores it in a private file-level field. Every later read
 * returns that same ImageVector instance.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcPlayFill: ImageVector
    get() {
        if (_icPlayFill != null) {
            return _icPlayFill!!
        }
        _icPlayFill = ImageVector.Builder(
            name = "IcPlayFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(12.0f, 2.0f)
                // Four cubic curves approximate a circle of radius 10 centred at (12, 12). Each
                // control point sits 5.523 units (10 × 0.5523) from its end point along the
                // tangent.
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                close()
                // This second subpath runs down its left edge and back to the tip at about x =
                // 15.67, which winds opposite to the clockwise outer circle. The NonZero fill
                // therefore leaves the triangle as a hole.
                moveTo(10.777f, 8.519f)
                curveTo(10.445f, 8.297f, 10.0f, 8.535f, 10.0f, 8.935f)
                verticalLineTo(15.065f)
                curveTo(10.0f, 15.465f, 10.445f, 15.703f, 10.777f, 15.481f)
                lineTo(15.376f, 12.416f)
                curveTo(15.673f, 12.218f, 15.673f, 11.782f, 15.376f, 11.584f)
                lineTo(10.777f, 8.519f)
                close()
            }
        }.build()

        return _icPlayFill!!
    }

private var _icPlayFill: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcPlayFill].
 */
public val Basic24.icPlayFill: ImageVector
    /**
     * Both properties would otherwise compile to a JVM getter named getIcPlayFill, so this one is
     * renamed to avoid the clash.
     */
    @JvmName("getIcPlayFillLowerCase") get() = IcPlayFill

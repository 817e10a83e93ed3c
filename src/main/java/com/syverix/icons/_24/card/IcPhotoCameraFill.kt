/*
 * Builds the Card24.IcPhotoCameraFill image on its first read, stores it in a file-private
 * nullable field, and returns that same instance on every later read. Only this getter reads or
 * writes the field. The image is one filled path: a body with rounded corners and a raised section
 * along its top edge, with a circular subpath inside it.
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

public val Card24.IcPhotoCameraFill: ImageVector
    get() {
        // After the first build this branch skips building. The !! is needed because a mutable
        // top-level var is not smart-cast.
        if (_icPhotoCameraFill != null) {
            return _icPhotoCameraFill!!
        }
        // The 24-unit viewport sits over a 24 dp default size, so one path unit draws as one dp at
        // default size.
        _icPhotoCameraFill = Builder(name = "IcPhotoCameraFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer outline is traced leftwards along the top. Each body corner is a
                // quarter-round of radius 2.25, for example 4.5 − 2.25 at the top-left.
                moveTo(19.5f, 5.25f)
                horizontalLineTo(16.901f)
                lineTo(15.623f, 3.334f)
                curveTo(15.555f, 3.231f, 15.462f, 3.147f, 15.354f, 3.089f)
                curveTo(15.245f, 3.031f, 15.123f, 3.0f, 15.0f, 3.0f)
                horizontalLineTo(9.0f)
                curveTo(8.877f, 3.0f, 8.755f, 3.031f, 8.646f, 3.089f)
                curveTo(8.538f, 3.147f, 8.445f, 3.231f, 8.377f, 3.334f)
                lineTo(7.098f, 5.25f)
                horizontalLineTo(4.5f)
                curveTo(3.903f, 5.25f, 3.331f, 5.487f, 2.909f, 5.909f)
                curveTo(2.487f, 6.331f, 2.25f, 6.903f, 2.25f, 7.5f)
                verticalLineTo(18.0f)
                curveTo(2.25f, 18.597f, 2.487f, 19.169f, 2.909f, 19.591f)
                curveTo(3.331f, 20.013f, 3.903f, 20.25f, 4.5f, 20.25f)
                horizontalLineTo(19.5f)
                curveTo(20.097f, 20.25f, 20.669f, 20.013f, 21.091f, 19.591f)
                curveTo(21.513f, 19.169f, 21.75f, 18.597f, 21.75f, 18.0f)
                verticalLineTo(7.5f)
                curveTo(21.75f, 6.903f, 21.513f, 6.331f, 21.091f, 5.909f)
                curveTo(20.669f, 5.487f, 20.097f, 5.25f, 19.5f, 5.25f)
                close()
                // This is a circle of radius 3.375 centred at (12, 12.375): 15.375 − 3.375 = 12
                // and 9 + 3.375 = 12.375. It winds opposite to the outline, so the NonZero rule
                // leaves it as a hole.
                moveTo(15.375f, 12.375f)
                curveTo(15.375f, 13.042f, 15.177f, 13.695f, 14.806f, 14.25f)
                curveTo(14.435f, 14.805f, 13.908f, 15.238f, 13.292f, 15.493f)
                curveTo(12.675f, 15.748f, 11.996f, 15.815f, 11.342f, 15.685f)
                curveTo(10.687f, 15.555f, 10.085f, 15.233f, 9.614f, 14.762f)
                curveTo(9.142f, 14.29f, 8.82f, 13.688f, 8.69f, 13.033f)
                curveTo(8.56f, 12.379f, 8.626f, 11.7f, 8.882f, 11.083f)
                curveTo(9.137f, 10.467f, 9.57f, 9.94f, 10.125f, 9.569f)
                curveTo(10.68f, 9.198f, 11.333f, 9.0f, 12.0f, 9.0f)
                curveTo(12.895f, 9.0f, 13.753f, 9.356f, 14.387f, 9.989f)
                curveTo(15.019f, 10.621f, 15.375f, 11.48f, 15.375f, 12.375f)
                close()
            }
        }
        .build()
        return _icPhotoCameraFill!!
    }

private var _icPhotoCameraFill: ImageVector? = null

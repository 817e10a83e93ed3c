/*
 * Builds the Card24.IcPencilSimpleFill image on its first read, keeps it in a file-private
 * nullable field, and returns that same instance on every later read. It is one filled path made
 * of two closed subpaths: an outer outline and a rotated rectangle inside it. The
 * icPencilSimpleFill alias only forwards to this property, so both names share the one cached
 * instance.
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

public val Card24.IcPencilSimpleFill: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after a null check, so this line and the
        // final return need !!.
        if (_icPencilSimpleFill != null) {
            return _icPencilSimpleFill!!
        }
        _icPencilSimpleFill = Builder(name = "IcPencilSimpleFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black. Because stroke is null, the width, cap, join and miter
            // values draw nothing.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(21.31f, 6.878f)
                lineTo(17.122f, 2.689f)
                curveTo(16.982f, 2.549f, 16.817f, 2.439f, 16.635f, 2.363f)
                curveTo(16.453f, 2.288f, 16.258f, 2.249f, 16.061f, 2.249f)
                curveTo(15.864f, 2.249f, 15.669f, 2.288f, 15.487f, 2.363f)
                curveTo(15.305f, 2.439f, 15.139f, 2.549f, 15.0f, 2.689f)
                lineTo(3.44f, 14.25f)
                curveTo(3.3f, 14.389f, 3.189f, 14.554f, 3.113f, 14.736f)
                curveTo(3.038f, 14.918f, 2.999f, 15.113f, 3.0f, 15.31f)
                verticalLineTo(19.5f)
                curveTo(3.0f, 19.898f, 3.158f, 20.279f, 3.439f, 20.561f)
                curveTo(3.721f, 20.842f, 4.102f, 21.0f, 4.5f, 21.0f)
                horizontalLineTo(8.69f)
                curveTo(8.887f, 21.001f, 9.082f, 20.962f, 9.264f, 20.887f)
                curveTo(9.446f, 20.811f, 9.611f, 20.7f, 9.75f, 20.56f)
                lineTo(21.31f, 9.0f)
                curveTo(21.45f, 8.861f, 21.56f, 8.695f, 21.636f, 8.513f)
                curveTo(21.711f, 8.331f, 21.75f, 8.136f, 21.75f, 7.939f)
                curveTo(21.75f, 7.742f, 21.711f, 7.547f, 21.636f, 7.365f)
                curveTo(21.56f, 7.183f, 21.45f, 7.018f, 21.31f, 6.878f)
                close()
                // This rectangle winds in the opposite direction to the outline above, so the
                // NonZero rule cuts it out instead of filling it. Each side sits 1.5 units inside
                // the outer edge, for example 21.75 − 20.25 = 1.5 at the right end.
                moveTo(18.0f, 10.189f)
                lineTo(13.81f, 6.0f)
                lineTo(16.06f, 3.75f)
                lineTo(20.25f, 7.939f)
                lineTo(18.0f, 10.189f)
                close()
            }
        }
        .build()
        return _icPencilSimpleFill!!
    }

private var _icPencilSimpleFill: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcPencilSimpleFill].
 */
public val Card24.icPencilSimpleFill: ImageVector
    /**
     * Without this JvmName, this getter and the one above would both compile to
     * getIcPencilSimpleFill on the JVM and clash.
     */
    @JvmName("getIcPencilSimpleFillLowerCase") get() = IcPencilSimpleFill

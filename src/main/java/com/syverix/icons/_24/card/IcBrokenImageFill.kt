/*
 * Builds a 24 by 24 dp vector icon the first time the Card24 extension property is read, then
 * keeps it in a private top-level variable for later reads. Its single filled path has three
 * contours: a frame whose lower edge is a stepped diagonal, a polygon inside the frame that is cut
 * out of the fill, and a separate filled piece below and to the right of the diagonal.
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

/**
 * Cache shared by every read of the property; it is null until the first build.
 */
private var _icBrokenImageFill: ImageVector? = null

public val Card24.IcBrokenImageFill: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast after a null check, hence the non-null
        // assertion; the getter never reads its receiver, so every Card24 value gets the same
        // icon.
        if (_icBrokenImageFill != null) return _icBrokenImageFill!!

        // Viewport and default size are both 24, so one path unit maps to one dp.
        _icBrokenImageFill = ImageVector.Builder(
            name = "IcBrokenImageFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Stroke is null, so the stroke settings have no effect and only the opaque black fill
            // (alpha byte 0xFF) is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(20.25f, 3.75f)
                horizontalLineTo(3.75f)
                // Corner curve pairs here have radius 1.5, for example from (3.75, 3.75) to (2.25,
                // 5.25).
                curveTo(3.352f, 3.75f, 2.971f, 3.908f, 2.689f, 4.189f)
                curveTo(2.408f, 4.471f, 2.25f, 4.852f, 2.25f, 5.25f)
                verticalLineTo(18.75f)
                curveTo(2.25f, 19.148f, 2.408f, 19.529f, 2.689f, 19.811f)
                curveTo(2.971f, 20.092f, 3.352f, 20.25f, 3.75f, 20.25f)
                // The bottom edge stops at x 9.75. From there the contour climbs in mostly
                // straight segments through (11.852, 15.567), (15.281, 14.197) and (17.07, 10.352)
                // to (21.24, 8.962). It rejoins the right edge only above y 8.25.
                horizontalLineTo(9.75f)
                curveTo(9.907f, 20.25f, 10.061f, 20.201f, 10.189f, 20.108f)
                curveTo(10.316f, 20.016f, 10.412f, 19.886f, 10.462f, 19.737f)
                lineTo(11.852f, 15.567f)
                lineTo(15.281f, 14.197f)
                curveTo(15.375f, 14.158f, 15.461f, 14.102f, 15.533f, 14.03f)
                curveTo(15.605f, 13.958f, 15.661f, 13.873f, 15.699f, 13.778f)
                lineTo(17.07f, 10.352f)
                lineTo(21.24f, 8.962f)
                curveTo(21.389f, 8.911f, 21.518f, 8.816f, 21.61f, 8.688f)
                curveTo(21.701f, 8.56f, 21.75f, 8.407f, 21.75f, 8.25f)
                verticalLineTo(5.25f)
                curveTo(21.75f, 4.852f, 21.592f, 4.471f, 21.311f, 4.189f)
                curveTo(21.029f, 3.908f, 20.648f, 3.75f, 20.25f, 3.75f)
                close()
                // This contour lies inside the first but turns the opposite way: it runs left
                // along y 18.75 while the first runs right along y 20.25. Under NonZero the
                // windings cancel, so this area is cut out of the fill.
                moveTo(10.969f, 14.303f)
                curveTo(10.868f, 14.344f, 10.776f, 14.406f, 10.701f, 14.485f)
                curveTo(10.627f, 14.565f, 10.57f, 14.659f, 10.536f, 14.763f)
                lineTo(9.209f, 18.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(15.065f)
                lineTo(8.094f, 10.719f)
                curveTo(8.164f, 10.65f, 8.247f, 10.594f, 8.338f, 10.557f)
                curveTo(8.429f, 10.519f, 8.526f, 10.499f, 8.625f, 10.499f)
                curveTo(8.724f, 10.499f, 8.821f, 10.519f, 8.912f, 10.557f)
                curveTo(9.003f, 10.594f, 9.086f, 10.65f, 9.156f, 10.719f)
                lineTo(12.234f, 13.798f)
                lineTo(10.969f, 14.303f)
                close()
                // This contour lies outside the first. It starts on the right edge at y 11.412,
                // which is 3.162 below the first contour's lowest right-edge point at y 8.25, so
                // it fills as a separate piece. Its upper-left edge runs roughly parallel to the
                // first contour's diagonal, leaving an unfilled gap between the two.
                moveTo(21.75f, 11.412f)
                verticalLineTo(18.75f)
                curveTo(21.75f, 19.148f, 21.592f, 19.529f, 21.311f, 19.811f)
                curveTo(21.029f, 20.092f, 20.648f, 20.25f, 20.25f, 20.25f)
                horizontalLineTo(12.912f)
                curveTo(12.793f, 20.25f, 12.676f, 20.222f, 12.57f, 20.168f)
                curveTo(12.465f, 20.114f, 12.373f, 20.035f, 12.304f, 19.938f)
                curveTo(12.234f, 19.842f, 12.189f, 19.731f, 12.171f, 19.613f)
                curveTo(12.153f, 19.496f, 12.163f, 19.376f, 12.201f, 19.263f)
                lineTo(12.945f, 17.032f)
                curveTo(12.979f, 16.928f, 13.036f, 16.834f, 13.111f, 16.754f)
                curveTo(13.185f, 16.675f, 13.276f, 16.613f, 13.377f, 16.572f)
                lineTo(16.731f, 15.231f)
                lineTo(18.072f, 11.877f)
                curveTo(18.113f, 11.776f, 18.175f, 11.685f, 18.254f, 11.611f)
                curveTo(18.334f, 11.536f, 18.428f, 11.479f, 18.532f, 11.445f)
                lineTo(20.763f, 10.701f)
                curveTo(20.876f, 10.663f, 20.996f, 10.653f, 21.113f, 10.671f)
                curveTo(21.231f, 10.689f, 21.342f, 10.734f, 21.438f, 10.804f)
                curveTo(21.535f, 10.873f, 21.614f, 10.965f, 21.668f, 11.07f)
                curveTo(21.722f, 11.176f, 21.75f, 11.293f, 21.75f, 11.412f)
                close()
            }
        }
            .build()

        // The assignment above has just stored the built vector, so the value is non-null here.
        return _icBrokenImageFill!!
    }

/*
 * Builds a 24 by 24 dp vector icon the first time the Card24 extension property is read, then
 * stores it in a private top-level variable so later reads return the same ImageVector. The icon
 * is one filled path with two contours: a rounded rectangle with a raised section on its top edge,
 * and a plus sign inside it that the NonZero rule leaves unfilled.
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
private var _icAddPhotoFill: ImageVector? = null

public val Card24.IcAddPhotoFill: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast after a null check, hence the non-null
        // assertion; the getter never reads its receiver, so every Card24 value gets the same
        // icon.
        if (_icAddPhotoFill != null) return _icAddPhotoFill!!

        // Viewport and default size are both 24, so one path unit maps to one dp.
        _icAddPhotoFill = ImageVector.Builder(
            name = "IcAddPhotoFill",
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
                moveTo(19.5f, 5.25f)
                // Between x 16.901 and 7.099 the top edge rises from y 5.25 to y 3.0 through
                // sloped lines with curved shoulders.
                horizontalLineTo(16.901f)
                lineTo(15.844f, 3.668f)
                curveTo(15.707f, 3.463f, 15.522f, 3.294f, 15.305f, 3.178f)
                curveTo(15.088f, 3.062f, 14.845f, 3.0f, 14.599f, 3.0f)
                horizontalLineTo(9.401f)
                curveTo(9.155f, 3.0f, 8.912f, 3.062f, 8.695f, 3.178f)
                curveTo(8.478f, 3.294f, 8.293f, 3.463f, 8.156f, 3.668f)
                lineTo(7.099f, 5.25f)
                horizontalLineTo(4.5f)
                // Each pair of cubic curves rounds one corner, here from (4.5, 5.25) to (2.25,
                // 7.5), a radius of 2.25.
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
                // The plus has arms 1.5 wide spanning x 8.25 to 15.75 and y 9 to 16.5, each end
                // capped with radius 0.75. It turns the opposite way to the outer contour: it goes
                // down at x 12.75 where the outer goes up at x 21.75. Under NonZero the windings
                // therefore cancel, and the plus is left unfilled.
                moveTo(15.0f, 13.5f)
                horizontalLineTo(12.75f)
                verticalLineTo(15.75f)
                curveTo(12.75f, 15.949f, 12.671f, 16.14f, 12.53f, 16.28f)
                curveTo(12.39f, 16.421f, 12.199f, 16.5f, 12.0f, 16.5f)
                curveTo(11.801f, 16.5f, 11.61f, 16.421f, 11.47f, 16.28f)
                curveTo(11.329f, 16.14f, 11.25f, 15.949f, 11.25f, 15.75f)
                verticalLineTo(13.5f)
                horizontalLineTo(9.0f)
                curveTo(8.801f, 13.5f, 8.61f, 13.421f, 8.47f, 13.28f)
                curveTo(8.329f, 13.14f, 8.25f, 12.949f, 8.25f, 12.75f)
                curveTo(8.25f, 12.551f, 8.329f, 12.36f, 8.47f, 12.22f)
                curveTo(8.61f, 12.079f, 8.801f, 12.0f, 9.0f, 12.0f)
                horizontalLineTo(11.25f)
                verticalLineTo(9.75f)
                curveTo(11.25f, 9.551f, 11.329f, 9.36f, 11.47f, 9.22f)
                curveTo(11.61f, 9.079f, 11.801f, 9.0f, 12.0f, 9.0f)
                curveTo(12.199f, 9.0f, 12.39f, 9.079f, 12.53f, 9.22f)
                curveTo(12.671f, 9.36f, 12.75f, 9.551f, 12.75f, 9.75f)
                verticalLineTo(12.0f)
                horizontalLineTo(15.0f)
                curveTo(15.199f, 12.0f, 15.39f, 12.079f, 15.53f, 12.22f)
                curveTo(15.671f, 12.36f, 15.75f, 12.551f, 15.75f, 12.75f)
                curveTo(15.75f, 12.949f, 15.671f, 13.14f, 15.53f, 13.28f)
                curveTo(15.39f, 13.421f, 15.199f, 13.5f, 15.0f, 13.5f)
                close()
            }
        }
            .build()

        // The assignment above has just stored the built vector, so the value is non-null here.
        return _icAddPhotoFill!!
    }

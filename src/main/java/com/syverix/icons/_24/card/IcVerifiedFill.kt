/*
 * Builds the Card24.IcVerifiedFill image on its first read and caches it in a file-private
 * nullable field, so later reads get the same instance, including reads through the icVerifiedFill
 * alias. The single filled path has two closed subpaths. The first is a wavy outline around the
 * centre (12, 12), spanning 1.5 to 22.5 on each axis. The second is a check-mark shape inside it.
 * The NonZero rule and the opposite winding of the two subpaths leave the check mark as a hole, so
 * whatever lies behind the icon shows through it.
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

public val Card24.IcVerifiedFill: ImageVector
    get() {
        // Reads after the first one skip building entirely. The !! is required because a mutable
        // top-level var is not smart-cast.
        if (_icVerifiedFill != null) {
            return _icVerifiedFill!!
        }
        // The default size is 24 dp over a 24-unit viewport. The path stays between 1.5 and 22.5,
        // so nothing touches the viewport edges.
        _icVerifiedFill = Builder(name = "IcVerifiedFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black. With stroke null, the stroke width, cap, join and miter
            // settings have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outline runs from the right side up over the top, then round the left and
                // the bottom. Opposite extremes pair up about 12, for example x = 1.5 and x =
                // 22.5.
                moveTo(21.174f, 9.639f)
                curveTo(20.821f, 9.27f, 20.455f, 8.889f, 20.317f, 8.555f)
                curveTo(20.19f, 8.248f, 20.183f, 7.74f, 20.175f, 7.248f)
                curveTo(20.161f, 6.333f, 20.146f, 5.296f, 19.425f, 4.575f)
                curveTo(18.704f, 3.854f, 17.667f, 3.839f, 16.752f, 3.825f)
                curveTo(16.26f, 3.818f, 15.752f, 3.81f, 15.445f, 3.682f)
                curveTo(15.112f, 3.545f, 14.73f, 3.179f, 14.361f, 2.826f)
                curveTo(13.714f, 2.204f, 12.979f, 1.5f, 12.0f, 1.5f)
                curveTo(11.021f, 1.5f, 10.287f, 2.204f, 9.639f, 2.826f)
                curveTo(9.27f, 3.179f, 8.889f, 3.545f, 8.555f, 3.682f)
                curveTo(8.25f, 3.81f, 7.74f, 3.818f, 7.248f, 3.825f)
                curveTo(6.333f, 3.839f, 5.296f, 3.854f, 4.575f, 4.575f)
                curveTo(3.854f, 5.296f, 3.844f, 6.333f, 3.825f, 7.248f)
                curveTo(3.818f, 7.74f, 3.81f, 8.248f, 3.682f, 8.555f)
                curveTo(3.545f, 8.888f, 3.179f, 9.27f, 2.826f, 9.639f)
                curveTo(2.204f, 10.286f, 1.5f, 11.021f, 1.5f, 12.0f)
                curveTo(1.5f, 12.979f, 2.204f, 13.713f, 2.826f, 14.361f)
                curveTo(3.179f, 14.73f, 3.545f, 15.111f, 3.682f, 15.445f)
                curveTo(3.81f, 15.752f, 3.818f, 16.26f, 3.825f, 16.752f)
                curveTo(3.839f, 17.667f, 3.854f, 18.704f, 4.575f, 19.425f)
                curveTo(5.296f, 20.146f, 6.333f, 20.161f, 7.248f, 20.175f)
                curveTo(7.74f, 20.183f, 8.248f, 20.19f, 8.555f, 20.317f)
                curveTo(8.888f, 20.455f, 9.27f, 20.821f, 9.639f, 21.174f)
                curveTo(10.286f, 21.796f, 11.021f, 22.5f, 12.0f, 22.5f)
                curveTo(12.979f, 22.5f, 13.713f, 21.796f, 14.361f, 21.174f)
                curveTo(14.73f, 20.821f, 15.111f, 20.455f, 15.445f, 20.317f)
                curveTo(15.752f, 20.19f, 16.26f, 20.183f, 16.752f, 20.175f)
                curveTo(17.667f, 20.161f, 18.704f, 20.146f, 19.425f, 19.425f)
                curveTo(20.146f, 18.704f, 20.161f, 17.667f, 20.175f, 16.752f)
                curveTo(20.183f, 16.26f, 20.19f, 15.752f, 20.317f, 15.445f)
                curveTo(20.455f, 15.112f, 20.821f, 14.73f, 21.174f, 14.361f)
                curveTo(21.796f, 13.714f, 22.5f, 12.979f, 22.5f, 12.0f)
                curveTo(22.5f, 11.021f, 21.796f, 10.287f, 21.174f, 9.639f)
                close()
                // The check mark is traced clockwise on screen, opposite to the outline, and that
                // is what makes NonZero cut it out. Reversing either subpath would give a winding
                // count of two, and the mark would fill solid.
                moveTo(16.281f, 10.281f)
                lineTo(11.031f, 15.531f)
                curveTo(10.961f, 15.6f, 10.878f, 15.656f, 10.787f, 15.693f)
                curveTo(10.696f, 15.731f, 10.599f, 15.751f, 10.5f, 15.751f)
                curveTo(10.401f, 15.751f, 10.304f, 15.731f, 10.213f, 15.693f)
                curveTo(10.122f, 15.656f, 10.039f, 15.6f, 9.969f, 15.531f)
                lineTo(7.719f, 13.281f)
                // These curves form the rounded end of the short arm, a half-round centred at
                // (8.25, 12.75) with radius 0.75.
                curveTo(7.579f, 13.14f, 7.5f, 12.949f, 7.5f, 12.75f)
                curveTo(7.5f, 12.551f, 7.579f, 12.36f, 7.719f, 12.219f)
                curveTo(7.86f, 12.079f, 8.051f, 12.0f, 8.25f, 12.0f)
                curveTo(8.449f, 12.0f, 8.64f, 12.079f, 8.781f, 12.219f)
                // This is the inner corner of the check at (10.5, 13.94). From here the long arm
                // rises at 45 degrees, 4.719 across and 4.721 up, to (15.219, 9.219).
                lineTo(10.5f, 13.94f)
                lineTo(15.219f, 9.219f)
                // Each arm is 1.5 units wide. This end cap is a half-round of radius 0.75 about
                // (15.75, 9.75), for example 16.5 − 15.75 = 0.75.
                curveTo(15.289f, 9.15f, 15.372f, 9.094f, 15.463f, 9.057f)
                curveTo(15.554f, 9.019f, 15.651f, 9.0f, 15.75f, 9.0f)
                curveTo(15.849f, 9.0f, 15.946f, 9.019f, 16.037f, 9.057f)
                curveTo(16.128f, 9.094f, 16.211f, 9.15f, 16.281f, 9.219f)
                curveTo(16.35f, 9.289f, 16.406f, 9.372f, 16.443f, 9.463f)
                curveTo(16.481f, 9.554f, 16.5f, 9.651f, 16.5f, 9.75f)
                curveTo(16.5f, 9.849f, 16.481f, 9.946f, 16.443f, 10.037f)
                curveTo(16.406f, 10.128f, 16.35f, 10.211f, 16.281f, 10.281f)
                close()
            }
        }
        .build()
        return _icVerifiedFill!!
    }

private var _icVerifiedFill: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcVerifiedFill].
 */
public val Card24.icVerifiedFill: ImageVector
    /**
     * Without this JvmName, this getter and the IcVerifiedFill getter would both compile to
     * getIcVerifiedFill on the JVM and clash.
     */
    @JvmName("getIcVerifiedFillLowerCase") get() = IcVerifiedFill

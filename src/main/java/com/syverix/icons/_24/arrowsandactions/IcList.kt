/*
 * Builds a 24 by 24 bulleted list as a Compose ImageVector once and caches it in a file-level
 * variable. It pairs three stroked lines, each with a transparent fill and a 2-unit round-capped
 * stroke, with three solid dots at the same heights. The lower-case property forwards to the
 * cached getter.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24

private var _ic_list: ImageVector? = null

val ArrowsAndActions24.IcList: ImageVector
    get() {
        val icon = _ic_list
        if (icon != null) {
            return icon
        }

        return ImageVector.Builder(name = "IcList", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            // The rows sit 6 units apart at y = 6, 12 and 18. Each line spans 12 units, from x
            // 8.25 to 20.25, and the round caps reach half the stroke width (1 unit) past each
            // end.
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(8.25f, 6.0f)
                horizontalLineTo(20.25f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(8.25f, 12.0f)
                horizontalLineTo(20.25f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(8.25f, 18.0f)
                horizontalLineTo(20.25f)
            }
            // Bullet dots are fills with no stroke, so the path alone sets their size. This one is
            // a circle with centre (4.125, 6) and radius 1.125, made of four cubic arcs whose
            // control offset 0.621 is about 0.552 times the radius.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(4.125f, 7.125f)
                curveTo(4.746f, 7.125f, 5.25f, 6.621f, 5.25f, 6.0f)
                curveTo(5.25f, 5.379f, 4.746f, 4.875f, 4.125f, 4.875f)
                curveTo(3.504f, 4.875f, 3.0f, 5.379f, 3.0f, 6.0f)
                curveTo(3.0f, 6.621f, 3.504f, 7.125f, 4.125f, 7.125f)
                close()

            }
            // The same dot moved 6 units down, level with the middle line.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(4.125f, 13.125f)
                curveTo(4.746f, 13.125f, 5.25f, 12.621f, 5.25f, 12.0f)
                curveTo(5.25f, 11.379f, 4.746f, 10.875f, 4.125f, 10.875f)
                curveTo(3.504f, 10.875f, 3.0f, 11.379f, 3.0f, 12.0f)
                curveTo(3.0f, 12.621f, 3.504f, 13.125f, 4.125f, 13.125f)
                close()

            }
            // The third dot, level with the line at y = 18.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(4.125f, 19.125f)
                curveTo(4.746f, 19.125f, 5.25f, 18.621f, 5.25f, 18.0f)
                curveTo(5.25f, 17.379f, 4.746f, 16.875f, 4.125f, 16.875f)
                curveTo(3.504f, 16.875f, 3.0f, 17.379f, 3.0f, 18.0f)
                curveTo(3.0f, 18.621f, 3.504f, 19.125f, 4.125f, 19.125f)
                close()

            }
        }.build().also { _ic_list = it }
    }

/**
 * The lower-case name under which most callers read [IcList].
 */
public val ArrowsAndActions24.icList: ImageVector
    @JvmName("getIcListLowerCase") get() = IcList

/*
 * Lazily builds an 80dp badge image on Basic24 from three stacked paths: a disc filling the whole
 * viewport, a smaller concentric disc, and a white exclamation mark. Later paths are painted over
 * earlier ones. As with the 24dp icons, the first read caches the vector in a private file-level
 * field, and it is also readable under a lower-case name.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcTempProblem: ImageVector
    get() {
        if (_icTempProblem != null) {
            return _icTempProblem!!
        }
        _icTempProblem = ImageVector.Builder(
            name = "Img",
            defaultWidth = 80.0.dp,
            defaultHeight = 80.0.dp,
            viewportWidth = 80.0f,
            viewportHeight = 80.0f,
        ).apply {
            // The group has an empty clip path list, so it clips nothing and only wraps the three
            // paths.
            group(
                name = "",
                clipPathData = emptyList(),
            ) {
                path(
                    fill = SolidColor(Color(0xFFF2F3F7)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // Moving to the centre (40, 40) and then 40 units left starts the path at (0,
                    // 40). A single arc whose start and end coincide draws nothing, so two
                    // 180-degree arcs go to (80, 40) and back. The result is a disc of radius 40
                    // that touches all four viewport edges.
                    moveTo(40.0f, 40.0f)
                    moveToRelative(-40.0f, 0.0f)
                    arcToRelative(40.0f, 40.0f, 0.0f, true, true, 80.0f, 0.0f)
                    arcToRelative(40.0f, 40.0f, 0.0f, true, true, -80.0f, 0.0f)
                }
                path(
                    fill = SolidColor(Color(0xFF626C77)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // The same two-arc circle, with radius 25, runs from (15, 40) to (65, 40) and
                    // back.
                    moveTo(40.0f, 40.0f)
                    moveToRelative(-25.0f, 0.0f)
                    arcToRelative(25.0f, 25.0f, 0.0f, true, true, 50.0f, 0.0f)
                    arcToRelative(25.0f, 25.0f, 0.0f, true, true, -50.0f, 0.0f)
                }
                path(
                    fill = SolidColor(Color(0xFFffffff)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // The bar is about 7.5 units wide near the top (x 36.25 to 43.75). It narrows
                    // to about 5.3 at y = 44.5 and is rounded off at y = 47.
                    moveTo(40.0f, 23.0f)
                    curveTo(37.833f, 23.0f, 36.114f, 24.829f, 36.25f, 26.992f)
                    lineTo(37.344f, 44.505f)
                    curveTo(37.432f, 45.907f, 38.595f, 47.0f, 40.0f, 47.0f)
                    curveTo(41.405f, 47.0f, 42.569f, 45.907f, 42.656f, 44.505f)
                    lineTo(43.751f, 26.992f)
                    curveTo(43.886f, 24.829f, 42.168f, 23.0f, 40.0f, 23.0f)
                    close()
                    // The dot is a circle of radius 3 centred at (40, 53), spanning y 50 to 56,
                    // which leaves a 3-unit gap below the bar. The offset 1.657 is 3 × 0.5523.
                    moveTo(40.0f, 56.0f)
                    curveTo(41.657f, 56.0f, 43.0f, 54.657f, 43.0f, 53.0f)
                    curveTo(43.0f, 51.343f, 41.657f, 50.0f, 40.0f, 50.0f)
                    curveTo(38.343f, 50.0f, 37.0f, 51.343f, 37.0f, 53.0f)
                    curveTo(37.0f, 54.657f, 38.343f, 56.0f, 40.0f, 56.0f)
                    close()
                }
            }
        }.build()

        return _icTempProblem!!
    }

private var _icTempProblem: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcTempProblem].
 */
public val Basic24.icTempProblem: ImageVector
    /**
     * Both properties would otherwise compile to a JVM getter named getIcTempProblem, so this one
     * is renamed.
     */
    @JvmName("getIcTempProblemLowerCase") get() = IcTempProblem

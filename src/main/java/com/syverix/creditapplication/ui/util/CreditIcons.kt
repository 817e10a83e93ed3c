/*
 * Builds a vector icon in code with Compose's ImageVector builder instead of loading it from a
 * resource. The vector is built on first access and the same instance is reused after that. Its
 * viewport equals its default size of 34 by 41 dp, so at that size each path coordinate is one dp.
 */
package com.syverix.creditapplication.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object CreditIcons {
    /**
     * By default lazy initializes under a lock, so concurrent first reads still build the vector
     * only once.
     */
    val AlifBank: ImageVector by lazy {
        ImageVector.Builder(
            name = "IcCredit",
            defaultWidth = 34.dp,
            defaultHeight = 41.dp,
            viewportWidth = 34f,
            viewportHeight = 41f,
        ).apply {
            // One path with a near-white solid fill and no stroke, so the stroke settings have no
            // effect; with the EvenOdd fill type, areas where its two subpaths overlap stay
            // unfilled.
            path(
                fill = SolidColor(Color(0xFFF6F6F6)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First subpath: a thick curved band, traced along its outer edge up to the top,
                // then back down its inner edge, and closed between the two ends on the right.
                moveTo(18.759f, 40.745f)
                curveTo(16.059f, 40.492f, 13.527f, 39.732f, 11.165f, 38.467f)
                curveTo(6.692f, 36.02f, 3.233f, 31.885f, 1.63f, 26.654f)
                curveTo(0.111f, 21.422f, 0.87f, 16.022f, 3.317f, 11.634f)
                curveTo(6.524f, 5.727f, 12.684f, 1.677f, 19.265f, 0.833f)
                horizontalLineTo(19.434f)
                lineTo(21.122f, 5.052f)
                horizontalLineTo(20.953f)
                curveTo(15.384f, 5.39f, 9.815f, 8.681f, 7.115f, 13.659f)
                curveTo(5.174f, 17.119f, 4.667f, 21.337f, 5.849f, 25.388f)
                curveTo(7.03f, 29.523f, 9.815f, 32.729f, 13.274f, 34.585f)
                curveTo(15.131f, 35.598f, 17.156f, 36.188f, 19.265f, 36.442f)
                curveTo(23.906f, 36.864f, 28.21f, 35.345f, 31.585f, 32.645f)
                curveTo(31.754f, 32.476f, 31.922f, 32.391f, 32.091f, 32.223f)
                lineTo(33.779f, 36.442f)
                curveTo(29.644f, 39.564f, 24.328f, 41.251f, 18.759f, 40.745f)
                close()
                // The second subpath mostly uses relative commands, for example
                // lineToRelative(-7.003, 17.298) from (17.999, 10.706) lands at (10.996, 28.004).
                moveTo(23.316f, 10.706f)
                horizontalLineToRelative(-5.317f)
                lineToRelative(-7.003f, 17.298f)
                horizontalLineToRelative(4.556f)
                lineTo(20.7f, 14.587f)
                lineToRelative(5.147f, 13.417f)
                horizontalLineToRelative(4.556f)
                lineTo(23.316f, 10.706f)
                close()
            }
        }.build()
    }
}

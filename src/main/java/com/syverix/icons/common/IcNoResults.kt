/*
 * Builds a 60-unit illustration as an extension property on Common. It has three horizontal
 * strokes stacked like lines of text above a circle crossed by an X, all drawn as unfilled strokes
 * in one fully opaque colour. The first read builds the ImageVector and stores it in a private
 * file-level variable, and later reads return that same instance.
 */
package com.syverix.icons.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read; afterwards it holds the single built instance.
 */
private var _icNoResults: ImageVector? = null

public val Common.IcNoResults: ImageVector
  get() {
    // The value is copied to a local so the null check can smart-cast it.
    val cached = _icNoResults
    if (cached != null) return cached

    // The viewport is 60 units at 60dp, unlike the 32-unit icons, so one path unit is still one
    // dp.
    return ImageVector.Builder(
      name = "IcNoResults",
      defaultWidth = 60.dp,
      defaultHeight = 60.dp,
      viewportWidth = 60f,
      viewportHeight = 60f,
    ).apply {
      // line 1 — short text bar
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        // These paths pass fill = null, so no fill is painted. All bars start at x=15 and are
        // spaced 8 units apart. Round caps add half the 2.5 stroke width at each end, so this bar
        // covers roughly 13.75 to 36.25.
        moveTo(15f, 12f)
        horizontalLineTo(35f)
      }
      // line 2 — wider text bar
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        moveTo(15f, 20f)
        horizontalLineTo(45f)
      }
      // line 3 — medium text bar
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        moveTo(15f, 28f)
        horizontalLineTo(40f)
      }
      // circle outline (center 42,42, r=10)
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        // The two moves leave the pen at (32,42), the leftmost point of the circle.
        moveTo(42f, 42f)
        moveToRelative(-10f, 0f)
        // Two half-circle arcs of radius 10 go to (52,42) and back, because a single arc whose end
        // equals its start would draw nothing.
        arcToRelative(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, 20f, 0f)
        arcToRelative(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, -20f, 0f)
      }
      // X inside the circle — first diagonal
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        // Both diagonals run 4 units each way from (42,42). Their ends are about 5.66 from the
        // centre, well inside the radius-10 ring.
        moveTo(38f, 38f)
        lineTo(46f, 46f)
      }
      // X inside the circle — second diagonal
      path(
        fill = null,
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF1D2023)),
        strokeAlpha = 1f,
        strokeLineWidth = 2.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        moveTo(46f, 38f)
        lineTo(38f, 46f)
      }
    }.build().also { _icNoResults = it }
  }

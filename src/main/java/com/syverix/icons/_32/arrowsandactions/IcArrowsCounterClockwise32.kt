/*
 * Builds a 32-unit icon of two curved arrows as an extension property on ArrowsAndActions32. It
 * draws four stroked, unfilled paths: an L-shaped head and an arc in the upper half, then a copy
 * of both turned half a turn about the centre (16,16). The getter builds the ImageVector once and
 * keeps it in a private file-level variable. Every later read, including one through the
 * lower-case alias, returns that same instance.
 */
package com.syverix.icons._32.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._32.ArrowsAndActions32

/**
 * Null until the first read; after that it holds the built vector.
 */
private var _icArrowsCounterClockwise32: ImageVector? = null

/**
 * IcArrowsCounterClockwise32 icon.
 * size: 32x32
 */
public val ArrowsAndActions32.IcArrowsCounterClockwise32: ImageVector
  get() {
    // The value is copied to a local so the null check can smart-cast it, which Kotlin does not do
    // for a mutable top-level var.
    val cached = _icArrowsCounterClockwise32
    if (cached != null) return cached

    // The 32-unit viewport maps onto 32dp, so one path unit is one dp at the default size.
    return ImageVector.Builder(
      name = "IcArrowsCounterClockwise32",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
    ).apply {
      // upper arrow head (corner at top-left)
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color.Black),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        // The two strokes meet at (5,12), the point where the upper arc starts, so the corner of
        // the head sits on the arc's end.
        moveTo(11f, 12f)
        horizontalLineTo(5f)
        verticalLineTo(6f)
      }
      // upper arc
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color.Black),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        moveTo(5f, 12f)
        // A straight 45-degree lead-in, 3.535 units along each axis, comes before the curve sweeps
        // over the top to (24, 8.375).
        lineTo(8.535f, 8.465f)
        curveTo(10.582f, 6.418f, 13.354f, 5.26f, 16.249f, 5.244f)
        curveTo(19.144f, 5.227f, 21.929f, 6.352f, 24f, 8.375f)
      }
      // lower arrow head (corner at bottom-right)
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color.Black),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        // Each coordinate here is 32 minus its upper counterpart: (11,12) becomes (21,20) and
        // (5,6) becomes (27,26).
        moveTo(21f, 20f)
        horizontalLineTo(27f)
        verticalLineTo(26f)
      }
      // lower arc
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color.Black),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
      ) {
        moveTo(27f, 20f)
        // This mirrors the upper arc point for point; for example, 8.535 becomes 32 − 8.535 =
        // 23.465. Keep both halves in step when editing either one.
        lineTo(23.465f, 23.535f)
        curveTo(21.418f, 25.582f, 18.646f, 26.740f, 15.751f, 26.757f)
        curveTo(12.856f, 26.773f, 10.071f, 25.648f, 8f, 23.625f)
      }
    }.build().also { _icArrowsCounterClockwise32 = it }
  }

/**
 * The lower-case name under which most callers read [IcArrowsCounterClockwise32].
 */
public val ArrowsAndActions32.icArrowsCounterClockwise32: ImageVector
    @JvmName("getIcArrowsCounterClockwise32LowerCase") get() = IcArrowsCounterClockwise32

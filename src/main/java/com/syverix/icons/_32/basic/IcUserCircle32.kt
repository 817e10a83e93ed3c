/*
 * Builds a 32-unit outline icon of a head and shoulders inside a ring, exposed as an extension
 * property on Basic32. Three stroked, unfilled paths are drawn in order: the outer circle, the
 * head circle and the shoulder curve. The first read builds the ImageVector and stores it in a
 * private file-level variable. Later reads, including the lower-case alias, return that same
 * instance.
 */
package com.syverix.icons._32.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._32.Basic32

/**
 * Null until the first read of IcUserCircle32 fills it.
 */
private var _icUserCircle32: ImageVector? = null

/**
 * Returns the cached vector when one is present; otherwise it builds, stores and returns a new
 * one.
 */
public val Basic32.IcUserCircle32: ImageVector
  get() {
    val cached = _icUserCircle32
    if (cached != null) return cached

    return ImageVector.Builder(
      name = "IcUserCircle32",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
    ).apply {
      // outer circle using 4 cubic bezier arcs
      // each arc uses kappa ≈ 0.5522848f * radius as control point offset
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
        moveTo(16f, 28f)
        // The circle is centred at (16,16) with radius 12, and its control points sit 6.627 = 12 ×
        // 0.5523 from each end along the tangent.
        curveTo(22.627f, 28f, 28f, 22.627f, 28f, 16f)
        curveTo(28f, 9.373f, 22.627f, 4f, 16f, 4f)
        curveTo(9.373f, 4f, 4f, 9.373f, 4f, 16f)
        curveTo(4f, 22.627f, 9.373f, 28f, 16f, 28f)
        // Closing the path makes the start point a round join rather than two end caps.
        close()
      }
      // head circle (cx=16, cy=15, r=5)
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
        moveTo(16f, 20f)
        // The radius is 5, so the control offset is 5 × 0.5523 ≈ 2.761.
        curveTo(18.761f, 20f, 21f, 17.761f, 21f, 15f)
        curveTo(21f, 12.239f, 18.761f, 10f, 16f, 10f)
        curveTo(13.239f, 10f, 11f, 12.239f, 11f, 15f)
        curveTo(11f, 17.761f, 13.239f, 20f, 16f, 20f)
        close()
      }
      // shoulders arc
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
        // Both ends lie 8.025 units either side of x=16 and about 12 units from (16,16), so they
        // sit on the outer circle. The apex at y=19.996 meets the bottom of the head at y=20.
        moveTo(7.975f, 24.921f)
        curveTo(8.727f, 23.439f, 9.876f, 22.195f, 11.292f, 21.325f)
        curveTo(12.708f, 20.456f, 14.338f, 19.996f, 16f, 19.996f)
        curveTo(17.662f, 19.996f, 19.292f, 20.456f, 20.708f, 21.325f)
        curveTo(22.125f, 22.195f, 23.273f, 23.439f, 24.025f, 24.921f)
      }
    }.build().also { _icUserCircle32 = it }
  }

/**
 * The lower-case name under which most callers read [IcUserCircle32].
 */
public val Basic32.icUserCircle32: ImageVector
    @JvmName("getIcUserCircle32LowerCase") get() = IcUserCircle32

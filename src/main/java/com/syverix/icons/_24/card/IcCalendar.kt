/*
 * Builds a 24 by 24 dp calendar icon as an extension property on Card24 and caches it in a
 * file-private variable. The first read of IcCalendar runs the ImageVector builder, stores the
 * result in _icCalendar and returns it. Later reads return that same instance without rebuilding.
 * The drawing is four stroked outlines (a rounded frame, two upright ticks and a divider) and then
 * five filled dots, all in a 24 by 24 viewport, so path coordinates map one to one onto dp at
 * default size. icCalendar only forwards to IcCalendar, so both names share the one cache.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * The Card24 receiver only scopes the name; the getter never reads it, hence the suppressed
 * warning.
 */
@Suppress("UnusedReceiverParameter")
val Card24.IcCalendar: ImageVector
    get() {
        // Once a build has run, the stored vector is returned and the builder below is skipped.
        if (_icCalendar != null) return _icCalendar!!
        _icCalendar = Builder(
            name = "IcCalendar", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill 0x00000000 is fully transparent, so only the 2-unit black stroke shows.
            // Corners have radius 0.75. For example, the top-left corner runs from (4.5, 3.75) to
            // (3.75, 4.5) with control offsets of 0.414, about 0.75 × 0.552, the usual cubic
            // approximation of a quarter circle.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.5f, 3.75f)
                horizontalLineTo(4.5f)
                curveTo(4.086f, 3.75f, 3.75f, 4.086f, 3.75f, 4.5f)
                verticalLineTo(19.5f)
                curveTo(3.75f, 19.914f, 4.086f, 20.25f, 4.5f, 20.25f)
                horizontalLineTo(19.5f)
                curveTo(19.914f, 20.25f, 20.25f, 19.914f, 20.25f, 19.5f)
                verticalLineTo(4.5f)
                curveTo(20.25f, 4.086f, 19.914f, 3.75f, 19.5f, 3.75f)
                close()
            }
            // The ticks at x = 16.5 and x = 7.5 run from y 2.25 to 5.25 and cross the frame's top
            // edge at 3.75, 1.5 units each way.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.5f, 2.25f)
                verticalLineTo(5.25f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.5f, 2.25f)
                verticalLineTo(5.25f)
            }
            // The divider spans x 3.75 to 20.25, the frame's own side edges, so it meets both
            // sides.
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(3.75f, 8.25f)
                horizontalLineTo(20.25f)
            }
            // The dots are filled with no stroke. Each is a circle of radius 1.125 made of four
            // cubic arcs with control offset 0.621 (1.125 × 0.552). This one is centred on (12,
            // 12.375) and starts at its bottom point (12, 13.5).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(12.0f, 13.5f)
                curveTo(12.621f, 13.5f, 13.125f, 12.996f, 13.125f, 12.375f)
                curveTo(13.125f, 11.754f, 12.621f, 11.25f, 12.0f, 11.25f)
                curveTo(11.379f, 11.25f, 10.875f, 11.754f, 10.875f, 12.375f)
                curveTo(10.875f, 12.996f, 11.379f, 13.5f, 12.0f, 13.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(16.125f, 13.5f)
                curveTo(16.746f, 13.5f, 17.25f, 12.996f, 17.25f, 12.375f)
                curveTo(17.25f, 11.754f, 16.746f, 11.25f, 16.125f, 11.25f)
                curveTo(15.504f, 11.25f, 15.0f, 11.754f, 15.0f, 12.375f)
                curveTo(15.0f, 12.996f, 15.504f, 13.5f, 16.125f, 13.5f)
                close()
            }
            // The second row sits at y 16.125, with centres 4.125 apart (7.875, 12, 16.125), which
            // lines up with the first row's 12 and 16.125.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(7.875f, 17.25f)
                curveTo(8.496f, 17.25f, 9.0f, 16.746f, 9.0f, 16.125f)
                curveTo(9.0f, 15.504f, 8.496f, 15.0f, 7.875f, 15.0f)
                curveTo(7.254f, 15.0f, 6.75f, 15.504f, 6.75f, 16.125f)
                curveTo(6.75f, 16.746f, 7.254f, 17.25f, 7.875f, 17.25f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(12.0f, 17.25f)
                curveTo(12.621f, 17.25f, 13.125f, 16.746f, 13.125f, 16.125f)
                curveTo(13.125f, 15.504f, 12.621f, 15.0f, 12.0f, 15.0f)
                curveTo(11.379f, 15.0f, 10.875f, 15.504f, 10.875f, 16.125f)
                curveTo(10.875f, 16.746f, 11.379f, 17.25f, 12.0f, 17.25f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(16.125f, 17.25f)
                curveTo(16.746f, 17.25f, 17.25f, 16.746f, 17.25f, 16.125f)
                curveTo(17.25f, 15.504f, 16.746f, 15.0f, 16.125f, 15.0f)
                curveTo(15.504f, 15.0f, 15.0f, 15.504f, 15.0f, 16.125f)
                curveTo(15.0f, 16.746f, 15.504f, 17.25f, 16.125f, 17.25f)
                close()
            }
        }
            .build()
        // The assertion holds because the assignment above has just stored the built vector.
        return _icCalendar!!
    }

@Suppress("ObjectPropertyName")
private var _icCalendar: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcCalendar].
 */
public val Card24.icCalendar: ImageVector
    /**
     * Without JvmName this getter would compile to getIcCalendar, the same JVM name as
     * IcCalendar's getter, and the two would clash.
     */
    @JvmName("getIcCalendarLowerCase") get() = IcCalendar

/*
 * Builds a 24 by 24 double check mark as a Compose ImageVector on first read and stores it in a
 * file-level variable, so later reads return that same object. Both ticks are open polylines with
 * a transparent fill, so only the 2-unit round-capped stroke shows.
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

/**
 * Null until the getter first runs; after that the getter returns this value instead of building
 * again.
 */
private var _ic_done_all: ImageVector? = null

val ArrowsAndActions24.IcDoneAll: ImageVector
    get() {
        val icon = _ic_done_all
        if (icon != null) {
            return icon
        }

        return ImageVector.Builder(name = "IcDoneAll", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                moveTo(1.5f, 12.215f)
                lineTo(5.1f, 15.75f)
                lineTo(13.5f, 7.5f)
            }
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                // The second tick is the first moved 9 units right (5.1 to 14.1, 13.5 to 22.5).
                // Its short arm starts at y 13.5 instead of 12.215, so it keeps the same slope but
                // is shorter.
                moveTo(11.809f, 13.5f)
                lineTo(14.1f, 15.75f)
                lineTo(22.5f, 7.5f)
            }
        }.build().also { _ic_done_all = it }
    }

/**
 * The lower-case name under which most callers read [IcDoneAll].
 */
public val ArrowsAndActions24.icDoneAll: ImageVector
    /**
     * Without this the getter would get the JVM name getIcDoneAll, which the capitalised
     * property's getter already has in this file, so the two would clash.
     */
    @JvmName("getIcDoneAllLowerCase") get() = IcDoneAll

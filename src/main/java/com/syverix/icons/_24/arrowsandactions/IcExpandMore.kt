/*
 * Builds a 24 by 24 downward chevron as a Compose ImageVector once and caches it in a file-level
 * variable. Later reads return that cached object, and the lower-case property below just forwards
 * to it.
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

private var _ic_expand_more: ImageVector? = null

val ArrowsAndActions24.IcExpandMore: ImageVector
    get() {
        val icon = _ic_expand_more
        if (icon != null) {
            return icon
        }

        return ImageVector.Builder(name = "IcExpandMore", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(fill = SolidColor(Color(0)), pathFillType = PathFillType.NonZero, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f) {
                // One open stroke runs from (17.25, 9.75) to the tip at (12, 15), which is 5.25
                // units along each axis, then back up to (6.75, 9.75). This keeps the chevron
                // symmetric about x = 12.
                moveTo(17.25f, 9.75f)
                lineTo(12.0f, 15.0f)
                lineTo(6.75f, 9.75f)
            }
        }.build().also { _ic_expand_more = it }
    }

/**
 * The lower-case name under which most callers read [IcExpandMore].
 */
public val ArrowsAndActions24.icExpandMore: ImageVector
    @JvmName("getIcExpandMoreLowerCase") get() = IcExpandMore

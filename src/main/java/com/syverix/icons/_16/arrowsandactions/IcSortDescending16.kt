/*
 * Defines the 16 dp sort-descending icon on ArrowsAndActions16, plus a lower-case alias over the
 * same cached vector.
 */
package com.syverix.icons._16.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16

/**
 * Placeholder art: one solid bars shape. The first read builds the vector and stores it in
 * _icSortDescending16; later reads reuse it.
 */
public val ArrowsAndActions16.IcSortDescending16: ImageVector
    get() {
        if (_icSortDescending16 != null) {
            return _icSortDescending16!!
        }
        // Uses the same 16 by 16 viewport as the other 16 dp icons here, so coordinates read
        // directly as dp.
        _icSortDescending16 = Builder(name = "IcSortDescending16", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Draws one staircase outline rather than separate bars: band y 4–6 spans x 2–14
                // (12 wide), band 6–9 spans 2–12 (10 wide) and band 9–12 spans 2–8 (6 wide), so
                // the widths shrink downward.
                moveTo(2f, 4f)
                lineTo(14f, 4f)
                lineTo(14f, 6f)
                lineTo(12f, 6f)
                lineTo(12f, 9f)
                lineTo(8f, 9f)
                lineTo(8f, 12f)
                lineTo(2f, 12f)
                // close joins (2, 12) back to (2, 4), which forms the shared left edge of all
                // three bands.
                close()
            }
        }
        .build()
        return _icSortDescending16!!
    }

private var _icSortDescending16: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcSortDescending16].
 */
public val ArrowsAndActions16.icSortDescending16: ImageVector
    /**
     * JvmName gives this getter a JVM name apart from IcSortDescending16's, which would otherwise
     * be identical.
     */
    @JvmName("getIcSortDescending16LowerCase") get() = IcSortDescending16

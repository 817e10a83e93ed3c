/*
 * Defines the 16 dp close icon on ArrowsAndActions16 and a lower-case alias for it. Both getters
 * end in the same file-private cache, so either name returns the one built vector.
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
 * Placeholder art: one solid cross shape. The first read builds the vector and stores it in
 * _icClose16; later reads reuse it.
 */
public val ArrowsAndActions16.IcClose16: ImageVector
    get() {
        if (_icClose16 != null) {
            return _icClose16!!
        }
        // The viewport matches the default size, so one path unit is one dp at default size.
        _icClose16 = Builder(name = "IcClose16", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Traces an X as one twelve-corner outline kept 2 units inside each edge; each arm
                // lies between parallel edges about 2.1 units apart, and the inner corners sit 1.5
                // units from the centre (8, 8).
                moveTo(3.5f, 2f)
                lineTo(8f, 6.5f)
                lineTo(12.5f, 2f)
                lineTo(14f, 3.5f)
                lineTo(9.5f, 8f)
                lineTo(14f, 12.5f)
                lineTo(12.5f, 14f)
                lineTo(8f, 9.5f)
                lineTo(3.5f, 14f)
                lineTo(2f, 12.5f)
                lineTo(6.5f, 8f)
                lineTo(2f, 3.5f)
                close()
            }
        }
        .build()
        return _icClose16!!
    }

private var _icClose16: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcClose16].
 */
public val ArrowsAndActions16.icClose16: ImageVector
    /**
     * JvmName keeps this getter apart from IcClose16's, because both would otherwise compile to
     * getIcClose16.
     */
    @JvmName("getIcClose16LowerCase") get() = IcClose16

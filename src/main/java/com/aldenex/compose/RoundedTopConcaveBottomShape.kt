package com.aldenex.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded (convex) top corners and concave bottom corners: each bottom corner is cut by a quarter
 * circle centred on it, so a card with rounded top corners fits snugly underneath.
 */
class RoundedTopConcaveBottomShape(
    private val topStart: Dp,
    private val topEnd: Dp,
    private val bottomStart: Dp,
    private val bottomEnd: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val w = size.width
        val h = size.height
        val rtl = layoutDirection == LayoutDirection.Rtl
        with(density) {
            val topLeft = (if (rtl) topEnd else topStart).toPx()
            val topRight = (if (rtl) topStart else topEnd).toPx()
            val bottomLeft = (if (rtl) bottomEnd else bottomStart).toPx()
            val bottomRight = (if (rtl) bottomStart else bottomEnd).toPx()
            val path = Path().apply {
                moveTo(0f, topLeft)
                arcTo(Rect(0f, 0f, 2 * topLeft, 2 * topLeft), 180f, 90f, false)
                lineTo(w - topRight, 0f)
                arcTo(Rect(w - 2 * topRight, 0f, w, 2 * topRight), 270f, 90f, false)
                lineTo(w, h - bottomRight)
                // Negative sweeps bend the bottom corners inwards.
                arcTo(Rect(w - bottomRight, h - bottomRight, w + bottomRight, h + bottomRight), 270f, -90f, false)
                lineTo(bottomLeft, h)
                arcTo(Rect(-bottomLeft, h - bottomLeft, bottomLeft, h + bottomLeft), 0f, -90f, false)
                close()
            }
            return Outline.Generic(path)
        }
    }
}

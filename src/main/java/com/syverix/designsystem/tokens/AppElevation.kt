package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppElevation {

    data class Shadow(
        /** Y-смещение тени в dp. Положительное = вниз, отрицательное = вверх. */
        val offsetY: Dp,
        /** Размытие. */
        val blur: Dp,
        /** Цвет тени (с прозрачностью). */
        val color: Color,
        /** Эквивалентная elevation. */
        val elevation: Dp,
    )

    val None = Shadow(0.dp, 0.dp, Color.Transparent, 0.dp)
    /**
     * ARGB colour: an alpha byte of 0x14 gives about 8% black. The floating shadow uses 0x4D
     * (about 30%) and bottom uses 0x1A (about 10%).
     */
    val top = Shadow(4.dp, 16.dp, Color(0x14000000), 4.dp)
    val floating = Shadow(1.dp, 2.dp, Color(0x4D000000), 2.dp)
    /**
     * The negative offset casts this shadow upward, while elevation stays positive at 8dp.
     */
    val bottom = Shadow((-8).dp, 24.dp, Color(0x1A000000), 8.dp)
}

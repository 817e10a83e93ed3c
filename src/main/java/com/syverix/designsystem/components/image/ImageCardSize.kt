/*
 * Models a card height as a closed set: two fixed presets or any height the caller supplies as a
 * Dp value.
 */
package com.syverix.designsystem.components.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Розміри картки зображення.
 */
sealed interface ImageCardSize {
    /**
     * Each variant supplies only this height, and Custom takes it from its constructor as given.
     */
    val height: Dp

    /** Стандартна висота. */
    data object Standard : ImageCardSize {
        override val height: Dp = 160.dp
    }

    /** Компактна висота. */
    data object Compact : ImageCardSize {
        override val height: Dp = 108.dp
    }

    /** Довільна висота. */
    data class Custom(
        override val height: Dp,
    ) : ImageCardSize
}

package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.dp

/**
 * Размеры ключевых иллюстраций.
 *
 * - `sm` (64)
 * - `md` (80)
 * - `lg` (120)
 */
object AppIllustration {
    val sm = 64.dp
    val md = 80.dp
    /**
     * Private, so only sm and md are reachable outside this object.
     */
    private val lg = 120.dp
}

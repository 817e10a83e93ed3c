package com.syverix.designsystem.components.buttons

import androidx.compose.ui.graphics.Color

/**
 * Top-level private, so only code in this file can use it; borderColor may be omitted.
 */
private data class ButtonColorSet(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val borderColor: Color? = null
)

package com.syverix.designsystem.components.buttons

import androidx.compose.ui.graphics.Color

/**
 * Internal to the design system; borderColor may be omitted.
 */
internal data class IconButtonColorSet(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val borderColor: Color? = null
)

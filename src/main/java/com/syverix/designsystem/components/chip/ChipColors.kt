/*
 * Holds the fill, content and optional border colors for one chip state.
 */
package com.syverix.designsystem.components.chip

import androidx.compose.ui.graphics.Color

internal data class ChipColors(
    val container: Color,
    val content: Color,
    val border: Color?,
)

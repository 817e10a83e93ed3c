package com.syverix.designsystem.components.chip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Chip sizes: the minimum height, the content padding, the gap between icon and text, and the icon
 * size.
 */
enum class AppChipSize(
    val height: Dp,
    val padding: PaddingValues,
    val gap: Dp,
    val iconSize: Dp,
) {
    Sm(32.dp, PaddingValues(horizontal = 12.dp), 4.dp, 16.dp),
    Md(40.dp, PaddingValues(horizontal = 16.dp), 8.dp, 20.dp),
}

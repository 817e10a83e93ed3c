/*
 * Holds the display values that FilterChipItem derives to draw one chip.
 */
package com.aldenex.compose

import androidx.compose.ui.graphics.vector.ImageVector

internal data class FilterChipUiState(
    val text: String?,
    val isSelected: Boolean,
    val showDropdownIcon: Boolean,
    val leadingIcon: ImageVector? = null,
)

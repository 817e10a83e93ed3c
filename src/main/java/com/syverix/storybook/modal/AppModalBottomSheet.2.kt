package com.syverix.storybook.modal

import androidx.compose.runtime.Composable

/**
 * Shared drag handle for bottom sheets, drawn by ModalTopArrow with its defaults.
 */
internal val BottomSheetDragHandle: @Composable () -> Unit = { ModalTopArrow() }

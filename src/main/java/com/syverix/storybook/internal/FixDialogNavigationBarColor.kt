/*
 * Exposes SetDialogNavigationBarColor to this module as an internal, parameterless composable.
 */
package com.syverix.storybook.internal

import androidx.compose.runtime.Composable
import com.aldenex.insets.SetDialogNavigationBarColor

@Composable
internal fun FixDialogNavigationBarColor() {
    SetDialogNavigationBarColor()
}

/*
 * Keeps one shared composable lambda that emits no UI, reused wherever nothing should render.
 */
package com.syverix.storybook.components.tabs

import androidx.compose.runtime.Composable

object ComposableSingletonsAppTabRow {
    // Empty composable content
    internal val emptyDivider: @Composable () -> Unit =
        @Composable {
        }
}

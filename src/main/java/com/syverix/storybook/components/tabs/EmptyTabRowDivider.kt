/*
 * Composable with an empty body, so calling it emits no UI at all.
 */
package com.syverix.storybook.components.tabs

import androidx.compose.runtime.Composable

@Composable
internal fun EmptyTabRowDivider() {
}

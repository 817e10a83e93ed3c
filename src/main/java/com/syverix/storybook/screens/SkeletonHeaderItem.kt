/*
 * Composes the "Skeleton" header in a lazy list; tapping it asks the stored callback to open
 * DSScreen.Skeleton, if a callback exists.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal class SkeletonHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    // The safe call turns a null callback into a no-op rather than a
                    // NullPointerException.
                    onScreenClickAction?.invoke(DSScreen.Skeleton)
                },
            "Skeleton",
            true
        )
    }
}

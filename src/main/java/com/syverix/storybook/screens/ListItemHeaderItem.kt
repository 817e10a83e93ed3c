/*
 * Composes the "List Item (canonical)" header row for a lazy list and, when tapped, hands
 * DSScreen.ListItem to whichever callback the instance was built with.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal class ListItemHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    // With a null callback the click handler still runs but has no effect.
                    onScreenClickAction?.invoke(DSScreen.ListItem)
                },
            "List Item (canonical)",
            true
        )
    }
}

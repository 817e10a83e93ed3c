/*
 * Draws the "Chips" header as a lazy list item, turning a tap into a call of the stored callback
 * with DSScreen.Chips.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal class ChipsHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    // The invocation is skipped when onScreenClickAction is null, so the header
                    // stays visible but leads nowhere.
                    onScreenClickAction?.invoke(DSScreen.Chips)
                },
            "Chips",
            true
        )
    }
}

/*
 * Holds only the optional callback, which receives DSScreen.RadioButtons when the "Radio buttons"
 * row is tapped.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

/**
 * Lazy-list item content: invoke draws the header inside the item's LazyItemScope.
 */
internal class RadioButtonsHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // clickable is chained onto the shared listHeaderModifier, so this row gets the common
        // header modifier plus its own tap handler.
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    onScreenClickAction?.invoke(DSScreen.RadioButtons)
                },
            "Radio buttons",
            true
        )
    }
}

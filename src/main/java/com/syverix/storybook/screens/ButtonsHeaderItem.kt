/*
 * Draws the Buttons header as a clickable row in a lazy list. Content extends LazyItemScope, so it
 * must run inside a list item block, and a tap passes DSScreen.Buttons to the callback.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

class ButtonsHeaderItem(private val onScreenClickAction: ((DSScreen) -> Unit)?) {
    @Composable
    fun LazyItemScope.Content() {
        ListItemHeader(
            modifier = Modifier
                .listHeaderModifier()
                .clickable {
                    onScreenClickAction?.invoke(DSScreen.Buttons)
                },
            title = "Buttons",
        )
    }
}

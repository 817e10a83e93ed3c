/*
 * Draws the App text field header as a clickable row, called from inside a lazy list item block.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

class DescriptionTextFieldHeaderItem(private val onScreenClickAction: ((DSScreen) -> Unit)?) {
    @Composable
    fun LazyItemScope.Content() {
        ListItemHeader(
            modifier = Modifier
                .listHeaderModifier()
                .clickable {
                    // A new DSScreen.DescriptionTextField is built on each tap; when the callback
                    // is null, the safe call skips it and the tap does nothing.
                    onScreenClickAction?.invoke(DSScreen.DescriptionTextField())
                },
            title = "App text field",
        )
    }
}

/*
 * Draws the Draggable list header row inside a lazy list item; tapping it asks the optional
 * callback to show DSScreen.DraggableList.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

class DraggableListHeaderItem(private val onScreenClickAction: ((DSScreen) -> Unit)?) {
    @Composable
    fun LazyItemScope.Content() {
        ListItemHeader(
            modifier = Modifier
                .listHeaderModifier()
                .clickable {
                    // When the callback is null, the safe call skips the invoke, so the row still
                    // takes clicks but does nothing.
                    onScreenClickAction?.invoke(DSScreen.DraggableList)
                },
            title = "Draggable list",
        )
    }
}

/*
 * Draws the Price input widget header row inside a lazy list item. A tap passes
 * DSScreen.PriceInputWidget to the optional callback, and when the callback is null the tap has no
 * effect.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

class PriceInputWidgetHeaderItem(private val onScreenClickAction: ((DSScreen) -> Unit)?) {
    @Composable
    fun LazyItemScope.Content() {
        ListItemHeader(
            modifier = Modifier
                .listHeaderModifier()
                .clickable {
                    onScreenClickAction?.invoke(DSScreen.PriceInputWidget)
                },
            title = "Price input widget",
        )
    }
}

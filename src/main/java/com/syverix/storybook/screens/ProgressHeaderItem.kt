/*
 * Renders the "Progress" header within a lazy list item; a tap on it reports DSScreen.Progress
 * through the nullable callback kept in the instance.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal class ProgressHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    // If no callback was passed in, the tap is dropped here.
                    onScreenClickAction?.invoke(DSScreen.Progress)
                },
            "Progress",
            true
        )
    }
}

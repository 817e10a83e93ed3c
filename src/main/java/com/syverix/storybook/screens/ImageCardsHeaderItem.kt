/*
 * Shows the "Image Cards (AppImageCard)" header in a lazy list; clicks go to the constructor's
 * callback as DSScreen.ImageCards, so the caller decides what opening that screen means.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal class ImageCardsHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ListItemHeader(
            Modifier.listHeaderModifier()
                .clickable {
                    // No callback, no action: the safe call swallows the tap.
                    onScreenClickAction?.invoke(DSScreen.ImageCards)
                },
            "Image Cards (AppImageCard)",
            true
        )
    }
}

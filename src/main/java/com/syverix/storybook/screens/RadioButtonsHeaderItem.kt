package com.syverix.storybook.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

/**
 * Instances serve directly as lazy-list item content because the class implements the
 * LazyItemScope receiver lambda type.
 */
internal class RadioButtonsHeaderItem(
    private val onScreenClickAction: ((DSScreen) -> Unit)?
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        ListItemHeader(
            listHeaderModifier(Modifier)
                .clickable {
                    // With a null action, tapping does nothing.
                    onScreenClickAction?.invoke(DSScreen.RadioButtons)
                },
            "Radio buttons",
            true
        )
    }
}

/*
 * Renders one primary button inside a lazy list item. Its enabled flag and icon come from states
 * the caller owns, and the button recomposes whenever either value changes.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton

@Composable
fun LazyItemScope.ButtonsScreenPrimaryButton(
    state: MutableState<Boolean>,
    iconState: MutableState<ImageVector?>
) {
    // The button has no click action and fills the width, with Dimens.size2x padding on every
    // side.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size2x),
        text = "Primary button",
        enabled = state.value,
        icon = iconState.value,
        onClick = {},
    )
}

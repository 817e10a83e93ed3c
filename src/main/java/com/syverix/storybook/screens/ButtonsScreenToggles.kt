/*
 * Renders two toggle rows that write into states the caller owns. One row sets the enabled flag
 * and the other chooses an icon or null. A caller that passes the same states to
 * ButtonsScreenPrimaryButton lets these rows drive that button.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcAddPhotoFill
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.listitems.ListItemToggle

/**
 * Switching the icon row on stores Card24.IcAddPhotoFill, and switching it off stores null.
 */
@Composable
fun LazyItemScope.ButtonsScreenToggles(
    state: MutableState<Boolean>,
    iconState: MutableState<ImageVector?>
) {
    // The checked value mirrors state.value, and each change writes back to it. Both rows keep a
    // minimum height of Dimens.size11x.
    ListItemToggle(
        modifier = Modifier.defaultMinSize(minHeight = Dimens.size11x),
        title = "Enable",
        checked = state.value,
        onCheckedChange = { state.value = it })

    // Icon toggle
    ListItemToggle(
        modifier = Modifier.defaultMinSize(minHeight = Dimens.size11x),
        title = "Show icon",
        onCheckedChange = { iconState.value = if (it) Card24.IcAddPhotoFill else null })
}

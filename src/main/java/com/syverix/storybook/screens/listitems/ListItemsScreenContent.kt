/*
 * Builds a scrollable showcase of the list-item components, each variant shown twice: once with a
 * short title and once with a very long one, so text overflow can be checked. Checked and selected
 * states are fixed constants and every callback is an empty lambda, so tapping an item changes
 * nothing on screen.
 */
package com.syverix.storybook.screens.listitems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.listitems.ListItemCheckbox
import com.syverix.storybook.components.listitems.ListItemPicker
import com.syverix.storybook.components.listitems.ListItemRadioButton
import com.syverix.storybook.components.listitems.ListItemToggle

@Composable
fun ListItemsScreenContent(innerPadding: PaddingValues) {
    // Padding comes after fillMaxSize, so the list fills the screen but keeps its rows inside the
    // insets passed in as innerPadding.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
    ) {
        // The pair shows both states: with a constant checked value and a no-op onCheckedChange,
        // the box never flips when tapped.
        item { ListItemCheckbox(title = "ISOFIX", checked = true, onCheckedChange = {}) }
        item { ListItemCheckbox(title = "Very loooooooooooooooooooooooooooooooooooooong title", checked = false, onCheckedChange = {}) }
        // One selected and one unselected radio row; onSelectedChange ignores taps.
        item { ListItemRadioButton(title = "16", isSelected = true, onSelectedChange = {}) }
        item { ListItemRadioButton(title = "Very loooooooooooooooooooooooooooooooooooooong title", isSelected = false, onSelectedChange = {}) }
        item { ListItemToggle(title = "Negotiable", checked = true, onCheckedChange = {}) }
        item { ListItemToggle(title = "Very loooooooooooooooooooooooooooooooooooooong title", checked = false, onCheckedChange = {}) }
        // These pickers pass no leadingIcon, so they show the layout without one.
        item { ListItemPicker(title = "Motors", onClickAction = {}) }
        item { ListItemPicker(title = "Motors loooooooooooooooooooooooooooooooooooooong title", onClickAction = {}) }
        // The leading image is sized to Dimens.iconSize so it matches the other icons.
        item {
            ListItemPicker(title = "Alfa Romeo", leadingIcon = {
                AppAsyncImage(
                    modifier = Modifier.size(Dimens.iconSize),
                )
            }, onClickAction = {})
        }
        // The long title tests how wrapping text sits beside a fixed-size leading image.
        item {
            ListItemPicker(title = "Alfa Romeo loooooooooooooooooooooooooooooooooooooong title", leadingIcon = {
                AppAsyncImage(
                    modifier = Modifier.size(Dimens.iconSize),
                )
            }, onClickAction = {})
        }
    }
}

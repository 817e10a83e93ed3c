/*
 * Shows a modal bottom sheet with a header, a scrollable list of checkbox options and an apply
 * button. The sheet keeps no selection of its own. It reads titles and `isSelected` flags from the
 * given `MultiSelectSheetState` and reports a row tap only as that item's id through
 * `onToggleItem`, so the caller must update the state for a checkbox to change. Reset, apply and
 * dismissal are passed straight through to the caller's callbacks. A private composable draws each
 * option row.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography

/**
 * By default the sheet has no half-expanded stop, so it opens straight to full height.
 */
@Composable
fun MultiSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: MultiSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onToggleItem: (String) -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
    onDismiss: () -> Unit,
    btnApply: String,
) {

    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Reset is enabled only while at least one item is selected, so an empty list leaves
            // it disabled.
            BottomSheetHeader(
                title = state.title,
                btnResetText = state.btnResetText,
                resetEnabled = state.items.any { it.isSelected },
                onReset = onResetClick,
            )

            // With `fill = false` the list is only as tall as its rows but gets no more than the
            // height left after the header and button, so the button stays on screen and the list
            // scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .padding(vertical = 16.dp)
            ) {
                // Item ids serve as stable list keys and must be unique, because duplicate keys
                // are rejected.
                items(state.items, key = { it.id }) { item ->
                    MultiSelectOptionItem(
                        item = item,
                        onClick = { onToggleItem(item.id) }
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // Apply passes no selection, so the caller reads the current choices from its own
                // state.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = btnApply,
                    onClick = onApplyClick
                )
            }
        }
    }
}

@Composable
private fun MultiSelectOptionItem(
    item: MultiSelectItem,
    onClick: () -> Unit
) {
    // The whole fixed-height row is the tap target for toggling.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 24.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes the remaining width, so long text wraps rather than squeezing the
        // checkbox.
        Text(
            modifier = Modifier.weight(1f),
            text = item.title,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary
        )

        // A null `onCheckedChange` makes the checkbox display-only, so taps reach the row's click
        // handler and are not handled twice.
        Checkbox(
            checked = item.isSelected,
            onCheckedChange = null,
            colors = appCheckBoxColors()
        )
    }
}

/*
 * Shows a modal bottom sheet that lists the options of a SingleSelectSheetState as rows, each with
 * a label and a radio button. The sheet never changes the selection itself. A row tap sends the
 * item id to onSelectItem, so the caller must supply a new state before the radio marks change.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appRadioButtonColors
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography

/**
 * The default sheetState skips the partially expanded stop, so the sheet opens at full height.
 */
@Composable
fun SingleSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: SingleSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onSelectItem: (itemId: String) -> Unit,
    onResetClick: () -> Unit,
    onDismiss: () -> Unit
) {

    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(
                title = state.title,
                btnResetText = state.btnReset,
                resetEnabled = state.items.any { it.isSelected },
                onReset = onResetClick
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 16.dp
                    )
            ) {

                // Each row is keyed by its item id so Compose keeps row state with the same item
                // when the list changes; ids must be unique, because LazyColumn throws on
                // duplicate keys.
                items(
                    items = state.items,
                    key = { it.id }
                ) { item ->
                    SingleSelectOptionItem(
                        item = item,
                        onClick = { onSelectItem(item.id) }
                    )
                }
            }
        }
    }
}

@Composable
private fun SingleSelectOptionItem(
    item: SingleSelectItem,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded edges of the row also respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 24.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the label all width left after the radio button, keeping the button at
        // the row's end.
        Text(
            text = item.label,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f)
        )

        // onClick is null, so the radio button takes no taps of its own and the row's clickable is
        // the only tap target.
        RadioButton(
            selected = item.isSelected,
            onClick = null,
            colors = appRadioButtonColors()
        )
    }
}

/*
 * Shows a modal bottom sheet listing the options of a SingleSelectSheetState, each as a row with a
 * label and a radio button. The sheet holds no selection state of its own: a tapped row passes its
 * item id to onItemSelected, and the radio only changes once the caller supplies new state with
 * updated isSelected flags. The header's reset button reports through onResetClick, and optional
 * root and per-option test tags are attached only when given.
 */
package com.syverix.storybook.modal.singleselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appRadioButtonColors
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography
import com.syverix.typography.plain

/**
 * Passing skipPartiallyExpanded = true in the default sheet state makes the sheet open straight to
 * full height instead of stopping halfway.
 */
@Composable
fun SingleSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: SingleSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onItemSelected: (String) -> Unit,
    onResetClick: () -> Unit = {},
    onDismiss: () -> Unit,
    rootTestTag: String? = null,
    optionTestTag: ((String) -> String)? = null
) {
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(rootTestTag?.let { Modifier.testTag(it) } ?: Modifier),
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
                    .padding(horizontal = 0.dp, vertical = 16.dp)
            ) {
                itemsIndexed(
                    items = state.items,
                    key = { index, item -> "${index}_${item.id}" }
                ) { _, item ->
                    SingleSelectOptionItem(
                        item = item,
                        testTag = optionTestTag?.invoke(item.id),
                        onSelect = { onItemSelected(item.id) }
                    )
                }
            }
        }
    }
}

@Composable
fun SingleSelectOptionItem(
    item: SingleSelectItem,
    testTag: String? = null,
    onSelect: () -> Unit
) {
    val rowModifier = testTag?.let { Modifier.testTag(it) } ?: Modifier
    Row(
        modifier = rowModifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onSelect)
            .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.plain
        )
        // Selection is handled by the row's click, so the radio button has no own handler
        RadioButton(
            selected = item.isSelected,
            onClick = null,
            colors = appRadioButtonColors()
        )
    }
}

package com.syverix.storybook.modal.multiselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography

/**
 * Reusable multi-select bottom sheet.
 *
 * Renders:
 * - a title row with a Reset action
 * - a scrollable list of options with checkboxes
 * - a primary Apply button at the bottom
 *
 * @param state       Snapshot of sheet content (title, items, reset label).
 * @param onItemToggle Called with the toggled item id.
 * @param onClear     Called when the Reset action is tapped.
 * @param onApply     Called when the Apply button is tapped.
 * @param onBack      Called when the sheet is dismissed.
 * @param applyText   Text label for the Apply button.
 */
@Composable
fun MultiSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: MultiSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onItemToggle: (itemId: String) -> Unit,
    onClear: () -> Unit,
    onApply: () -> Unit,
    onBack: () -> Unit,
    applyText: String,
    rootTestTag: String? = null,
    optionTestTag: ((String) -> String)? = null,
    applyTestTag: String? = null,
) {
    // Dismissing the sheet calls only `onBack`, never `onApply` or `onClear`.
    AppModalBottomSheet(
        onDismissRequest = onBack,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // Test tags are attached only when provided; otherwise the plain `Modifier` adds nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (rootTestTag != null) Modifier.testTag(rootTestTag) else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reset is enabled only while at least one item is selected, so an empty list leaves
            // it disabled.
            BottomSheetHeader(
                title = state.title,
                btnResetText = state.resetText,
                resetEnabled = state.items.any { it.isSelected },
                onReset = onClear,
            )

            // `weight(1f, fill = false)` lets the list take only as much
            // height as it needs when items are few, and only scroll when
            // the content would otherwise overflow the sheet.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = false)
                    .padding(vertical = 16.dp),
            ) {
                // Keys are prefixed with the index so they stay unique even if two items share an
                // id; for example, ids "a" and "a" become keys "0_a" and "1_a". Moving an item
                // changes its key.
                itemsIndexed(
                    items = state.items,
                    key = { index, item -> "${index}_${item.id}" },
                ) { _, item ->
                    MultiSelectOptionItem(
                        item = item,
                        testTag = optionTestTag?.invoke(item.id),
                        onToggle = { onItemToggle(item.id) },
                    )
                }
            }

            // Outside the weighted list, so the Apply button stays visible while the options
            // scroll.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                PrimaryButton(
                    text = applyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (applyTestTag != null) Modifier.testTag(applyTestTag) else Modifier),
                    onClick = onApply,
                )
            }
        }
    }
}

/**
 * A single option row. Tapping anywhere on the row calls `onToggle`; the selection state comes
 * from `item.isSelected`.
 */
@Composable
fun MultiSelectOptionItem(
    item: MultiSelectItem,
    testTag: String? = null,
    onToggle: () -> Unit,
) {
    // The tag goes first so it covers the whole 56dp row. `clickable` comes before `padding`, so
    // the padded area is tappable too.
    Row(
        modifier = Modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onToggle)
            .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight lets the title take the remaining width, so a long title wraps or shrinks instead
        // of pushing the checkbox out of the row.
        Text(
            text = item.title,
            modifier = Modifier.weight(weight = 1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )
        // onCheckedChange is null: the row's clickable handles the toggle,
        // so the checkbox only shows the selection state.
        Checkbox(
            checked = item.isSelected,
            onCheckedChange = null,
            colors = appCheckBoxColors(),
        )
    }
}

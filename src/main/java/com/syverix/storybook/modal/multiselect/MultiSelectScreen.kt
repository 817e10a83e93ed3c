/*
 * Shows a modal with a header, a scrolling list of checkbox rows and a confirm button. The ticked
 * state lives in a state list seeded from selections, and each row's checkbox reads and edits that
 * list. Rows match selections by key alone. The button hands the list to onConfirm.
 */
package com.syverix.storybook.modal.multiselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.listitems.ListItemCheckbox
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow

@Composable
@Suppress("FunctionName")
fun MultiSelectScreen(
    title: String,
    selections: List<MultiSelectionItem> = listOf(),
    items: List<MultiSelectionItem>,
    button: String,
    onConfirm: (List<MultiSelectionItem>) -> Unit
) {
    // Keyed on selections, so passing a new list that is not equal to the old one discards local
    // ticks and starts again from the new list.
    val selectionRemember = remember(selections) { selections.toMutableStateList() }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModalTopArrow()
        ModalScreenHeader(
            modifier = Modifier.padding(start = Dimens.size4x, top = 0.dp, end = 0.dp, bottom = 0.dp),
            title = title
        )

        // weight(1f) gives the list the leftover height, which keeps the button visible under a
        // long list.
        LazyColumn(
            modifier = Modifier.padding(vertical = Dimens.size4x).weight(1f)
        ) {
            // Each whole item is its row key, so items must hold no duplicates; Compose rejects a
            // repeated key.
            items(items, key = { it }) { item ->
                val label = item.label
                ListItemCheckbox(
                    title = label,
                    checked = selectionRemember.any { it.key == item.key }
                ) { checked ->
                    if (checked) {
                        // New picks are appended, so the confirmed list keeps the initial
                        // selections first and then items in the order they were ticked.
                        selectionRemember.add(MultiSelectionItem(item.key, item.label))
                    } else {
                        // removeIf drops every entry with this key, including any duplicates
                        // passed in through selections.
                        selectionRemember.removeIf { it.key == item.key }
                    }
                }
            }
        }

        // onConfirm receives the live state list itself, not a snapshot copy.
        AppButton(
            text = button, onClick = { onConfirm(selectionRemember) },
            modifier = Modifier.fillMaxWidth().padding(
                start = Dimens.size4x,
                top = 0.dp,
                end = Dimens.size4x,
                bottom = Dimens.size4x
            )
        )
    }
}

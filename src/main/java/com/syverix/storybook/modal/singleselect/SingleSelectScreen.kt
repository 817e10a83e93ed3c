/*
 * Renders a bottom-sheet body with a header and a scrolling radio list, one row per item. It marks
 * the row whose key matches the current selection and reports the tapped item's key to the caller.
 */
package com.syverix.storybook.modal.singleselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.listitems.ListItemRadioButton
import com.syverix.storybook.modal.BottomSheetHeader

@Composable
fun SingleSelectScreen(
    title: String,
    selection: SelectionItem?,
    items: List<SelectionItem>,
    subtitle: String? = null,
    onClose: (() -> Unit)? = null,
    onItemSelectAction: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(
            title = title,
        )

        // Vertical padding from Dimens surrounds the whole list, not each row.
        LazyColumn(
            modifier = Modifier
                .padding(vertical = Dimens.size4x)
        ) {
            // Keys let Compose track rows across changes, so they must be unique: two items with
            // the same key make the lazy list throw.
            items(items, key = { item -> item.key }) { item ->
                ListItemRadioButton(
                    title = item.label,
                    isSelected = item.key == selection?.key,
                    onSelectedChange = {
                        onItemSelectAction(item.key)
                    }
                )
            }
        }
    }
}

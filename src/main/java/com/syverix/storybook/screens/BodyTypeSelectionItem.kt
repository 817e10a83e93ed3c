/*
 * Shows a read-only body type field that opens a single-choice bottom sheet when tapped. The
 * chosen option is written back into Compose state, so the field updates its label. The state is
 * created in invoke and passed into openSelection, whose result callback updates it.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.modal.singleselect.SelectionItem
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment

class BodyTypeSelectionItem(
    private val fragmentManager: FragmentManager,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The selection is remembered across recompositions of this item but is not saved, so a
        // fresh composition starts again at Convertible.
        val selectedItem = remember {
            mutableStateOf(
                value = SelectionItem(key = "1", label = "Convertible"),
            )
        }

        // Reading selectedItem.value here subscribes the field to the state, so a result from the
        // sheet triggers a recomposition that shows the new label.
        TextArea(
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            label = "Body type",
            value = selectedItem.value.label,
            onClick = {
                openSelection(
                    title = "Body type",
                    fragmentManager = fragmentManager,
                    selectedItem = selectedItem,
                )
            }
        )
    }

    private fun openSelection(
        title: String,
        fragmentManager: FragmentManager,
        selectedItem: MutableState<SelectionItem>,
    ) {
        // The option list is rebuilt on every tap. The returned key is matched against the keys
        // "1" to "8" in this list.
        val values = listOf(
            SelectionItem(key = "1", label = "Convertible"),
            SelectionItem(key = "2", label = "Coupe"),
            SelectionItem(key = "3", label = "Estate"),
            SelectionItem(key = "4", label = "Hatchback"),
            SelectionItem(key = "5", label = "MPV"),
            SelectionItem(key = "6", label = "SUV"),
            SelectionItem(key = "7", label = "Pickup"),
            SelectionItem(key = "8", label = "Saloon"),
        )

        // The sheet opens with the current state value as its selection, so reopening it reflects
        // the last choice made.
        SingleSelectionBottomSheetFragment
            .newInstance(
                title = title,
                selection = selectedItem.value,
                items = values,
            )
            .apply {
                // The callback is set before show(), so it is in place when a choice comes back.
                // For example, a returned key "6" finds SUV, and the field then shows "SUV".
                onResultAction = { selectedKey ->
                    // Unknown keys fall back to the default selection
                    selectedItem.value = values.find { item ->
                        item.key == selectedKey
                    } ?: SelectionItem(key = "1", label = "Convertible")
                }
            }
            .show(fragmentManager)
    }
}

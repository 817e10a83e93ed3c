/*
 * Shows a mileage field whose tap opens a number input bottom sheet. The confirmed text is written
 * into a remembered MutableState, and that write recomposes the field. The state holds only the
 * bare number; the km suffix is added only when the field text and the sheet placeholder are
 * built.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo

class MileageInputItem(private val fragmentManager: FragmentManager) {

    // Opens the number input sheet and writes the confirmed value back into the state
    private fun openNumberInput(title: String, fragmentManager: FragmentManager, state: MutableState<String>) {
        NumberInputBottomSheetFragment.newInstance(
            state = NumberInputScreenInfo(
                title = title,
                value = state.value,
                placeholder = "${state.value} km",
                button = "Confirm",
            )
        ).apply {
            // The callback holds the same MutableState that the field reads, so this assignment
            // alone refreshes the displayed value.
            this.setOnResultAction {
                state.value = it
            }
        }.show(fragmentManager)
    }

    @Composable
    fun LazyItemScope.Content() {
        // remember keeps the value across recompositions only while this item stays composed; once
        // the item is rebuilt, it starts again from 173300.
        val state = remember { mutableStateOf("173300") }
        TextArea(
            modifier = Modifier
                .padding(horizontal = Dimens.size4x),
            label = "Mileage",
            value = "${state.value} km",
            onClick = {
                openNumberInput("Mileage", fragmentManager, state)
            },
        )
    }
}

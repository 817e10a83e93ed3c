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
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo

class DecimalMileageInputItem(private val fragmentManager: FragmentManager) {

    // Opens the decimal number input sheet and writes the confirmed value back into the state
    private fun openNumberInput(title: String, fragmentManager: FragmentManager, state: MutableState<String>) {
        // value receives the unit-free value; only the placeholder and the field text append km, so
        // the state never stores the unit.
        NumberInputBottomSheetFragment.newInstance(
            state = NumberInputScreenInfo(
                title = title,
                value = state.value,
                placeholder = "${state.value} km",
                button = "Confirm",
                keyboardType = InputType.DECIMAL
            )
        ).apply {
            this.setOnResultAction {
                // The result overwrites the state, so the field recomposes with the new value.
                state.value = it
            }
        }.show(fragmentManager)
    }

    @Composable
    fun LazyItemScope.Content() {
        // The starting value has four decimal places, matching the DECIMAL input type given to the
        // sheet. remember resets it when this lazy item leaves composition.
        val state = remember { mutableStateOf("173300.1234") }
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

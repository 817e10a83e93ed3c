/*
 * Shows a modal with a title, one single-line number field and a confirm button. The typed text
 * lives in local state seeded once from value, and it reaches the caller only through onConfirm
 * when the button is pressed.
 */
package com.syverix.storybook.modal.numberinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow

@Composable
fun NumberInputScreen(
    title: String,
    value: String,
    button: String,
    enabled: Boolean = true,
    hint: String? = null,
    useGrouping: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number,
    onConfirm: (String) -> Unit
) {
    // The state is seeded from value only on first composition; remember has no key, so a later
    // value from the caller does not reset the text.
    val textState: MutableState<String> = remember { mutableStateOf(value) }
    // imePadding lifts the column above the on-screen keyboard, so the field and button stay
    // visible.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size4x)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModalTopArrow()
        ModalScreenHeader(title = title)
        // A null hint becomes an empty placeholder.
        AppNumberTextField(
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth(),
            value = textState.value,
            placeholder = hint ?: "",
            onValueChange = remember {
                {
                    // The remembered lambda stays one instance across recompositions and writes
                    // into the same state that the button reads.
                    textState.value = it
                }
            },
            enabled = enabled,
            keyboardType = keyboardType,
            useGrouping = useGrouping,
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(Dimens.size8x))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = button,
            onClick = remember(onConfirm) {
                {
                    // The state is read at click time, so the latest typed text is sent; keying
                    // remember on onConfirm swaps this lambda when the caller passes a new
                    // callback.
                    onConfirm(textState.value)
                }
            }
        )
    }
}

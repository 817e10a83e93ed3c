/*
 * Draws a modal input screen made of a top arrow, a header with the title, a text field and a
 * full-width confirm button. The field edits a local copy of the starting value, and the button
 * hands that copy to onConfirm. The screen itself neither closes nor checks the text.
 */
package com.syverix.storybook.modal.textinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow

@Composable
fun TextInputScreen(
    title: String,
    value: String,
    button: String,
    minLines: Int,
    maxLines: Int? = null,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onConfirm: (note: String) -> Unit
) {
    // remember has no keys, so value only seeds the field on first composition, and later changes
    // to the parameter are ignored while this stays in composition.
    var internalValue by remember { mutableStateOf(value) }
    // imePadding comes after the side and bottom padding, so the keyboard inset is added on top of
    // it and the button stays above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size4x)
            .imePadding()
    ) {
        ModalTopArrow()
        ModalScreenHeader(title = title)
        AppTextField(
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth(),
            value = internalValue,
            placeholder = placeholder.orEmpty(),
            onValueChange = {
                internalValue = it
            },
            minLines = minLines,
            maxLines = maxLines,
            keyboardType = keyboardType,
            isFocusedByDefault = true
        )
        Spacer(modifier = Modifier.height(Dimens.size8x))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = button
        ) {
            // Reads internalValue when the button is clicked, so it passes whatever is in the
            // field, including unchanged or empty text.
            onConfirm(internalValue)
        }
    }
}

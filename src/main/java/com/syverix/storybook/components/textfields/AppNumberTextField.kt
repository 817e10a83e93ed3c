/*
 * Renders a number-entry outlined text field in Compose, wrapping Material3 OutlinedTextField with
 * focus, keyboard, icon and error handling. Each edit passes through a remembered filter that
 * strips disallowed characters and caps length before reaching the caller's onValueChange, so the
 * displayed value stays whatever the caller stores. When grouping is on, a
 * ThousandSeparatorTransformation changes only how the raw value is drawn. The trailing slot
 * combines an optional suffix with a clear button that sends an empty string back through
 * onValueChange.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appOutlinedTextFieldColors
import com.syverix.typography.appTypography

@Composable
fun AppNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    isFocusedByDefault: Boolean = false,
    thousandSeparator: Char = ' ',
    useGrouping: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    decimalSeparator: Char = '.',
    leadingIcon: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    showClearIcon: Boolean = false,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // The requester is remembered so the same instance is attached to the field by the modifier
    // below and targeted by the focus effect.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the flag, so it runs on first composition and again only when the flag changes; it
    // runs after composition, once the requester is attached to the field, and the keyboard
    // controller may be null.
    LaunchedEffect(isFocusedByDefault) {
        if (isFocusedByDefault) {
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }

    // With grouping off, the field shows the raw value unchanged; rebuilding only on these keys
    // avoids a new transformation on every recomposition.
    val visualTransformation = remember(useGrouping, thousandSeparator, decimalSeparator, keyboardType, maxLength) {
        if (useGrouping) ThousandSeparatorTransformation(
            thousandSeparator = thousandSeparator,
            decimalSeparator = decimalSeparator,
            keyboardType = keyboardType,
            maxDecimals = maxLength
        ) else VisualTransformation.None
    }

    val keyboardOptions = remember(keyboardType) {
        KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        )
    }

    // Done clears focus and hides the keyboard; the lambda is rebuilt if either platform object
    // changes.
    val keyboardActions = remember(focusManager, keyboard) {
        KeyboardActions(onDone = {
            focusManager.clearFocus()
            keyboard?.hide()
        })
    }

    // The error text appears only when both isError and errorText are set; isError alone still
    // switches the field to its error colours.
    val supportingTextSlot: (@Composable () -> Unit)? = if (isError && errorText != null) {
        { DefaultErrorText(errorText) }
    } else null

    val placeholderSlot: (@Composable () -> Unit)? = if (placeholder != null) {
        { DefaultPlaceHolderText(placeholder) }
    } else null

    // && binds tighter than ||, so the slot exists when a suffix is given or when the clear icon
    // is enabled and there is text to clear.
    val trailingIconSlot: (@Composable (() -> Unit))? = if (showClearIcon && value.isNotEmpty() || suffix != null) {
        {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                suffix?.invoke()
                // The clear button shows only while there is text, and the spacer follows it only
                // when a suffix is also present.
                if (showClearIcon && value.isNotEmpty()) {
                    ClearButton {
                        // Clearing bypasses the filter and reports an empty string directly.
                        onValueChange("")
                    }
                    if (suffix != null) Spacer(modifier = Modifier.size(Dimens.size3x))
                }
            }
        }
    } else null

    val textStyle = MaterialTheme.appTypography.body1

    val colors = appOutlinedTextFieldColors()

    // Keeps only digits (plus a single decimal separator for Decimal input), strips the thousand
    // separator and keeps at most maxLength characters
    val filteredOnValueChange = remember(keyboardType, decimalSeparator, thousandSeparator, maxLength, onValueChange) {
        { newValue: String ->
            val filtered = when (keyboardType) {
                // Digits only, so a pasted "1 234,5" becomes "12345".
                KeyboardType.Number -> newValue.filter { it.isDigit() }
                KeyboardType.Decimal -> {
                    // Removes only the last separator when there are two or more, for example
                    // "1.2.3" becomes "1.23".
                    val singleDot = newValue.indexOf(decimalSeparator).let { firstIndex ->
                        val lastIndex = newValue.lastIndexOf(decimalSeparator)
                        if (firstIndex != -1 && firstIndex != lastIndex) {
                            newValue.substring(0, lastIndex) + newValue.substring(lastIndex + 1)
                        } else newValue
                    }
                    singleDot.filterIndexed { index, c ->
                        c.isDigit() || (c == decimalSeparator && singleDot.indexOf(decimalSeparator) == index)
                    }
                }

                else -> newValue
            }
            // Number and Decimal output keeps no thousand separator unless it equals the decimal
            // one, which is then removed here as well. Other keyboard types get no filtering but
            // this and the length cap.
            onValueChange(filtered.replace(thousandSeparator.toString(), "").take(maxLength))
        }
    }

    // maxLength caps the typed value; the thousand-separator transformation also takes it as its
    // decimal limit.
    OutlinedTextField(
        value = value,
        onValueChange = filteredOnValueChange,
        modifier = modifier
            .focusRequester(focusRequester),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        placeholder = placeholderSlot,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIconSlot,
        supportingText = supportingTextSlot,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(Dimens.size3x),
        colors = colors

    )

}

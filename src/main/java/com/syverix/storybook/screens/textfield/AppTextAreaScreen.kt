/*
 * Shows one configurable text field on a full-screen scaffold, driven by a TextAreaData value.
 * Each setting in data is passed to an AppTextField parameter, with a few values normalised or
 * chosen along the way. Edits are not stored here but handed to onValueChange, so the caller must
 * feed the new text back through data.value for it to appear.
 */
package com.syverix.storybook.screens.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icSearch
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.storybook.components.textfields.DefaultSuffix
import com.syverix.storybook.components.textfields.IconPrefix

@Composable
internal fun AppTextAreaScreen(
    modifier: Modifier = Modifier,
    data: TextAreaData,
    onValueChange: (String) -> Unit,
) {
    val colors = MaterialTheme.colorScheme

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(colors.backgroundPrimary),
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.TopStart,
            ) {
                // The Box already applies the scaffold padding, and this adds a further
                // Dimens.size4x inset on every side of the field.
                AppTextField(
                    modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                    value = data.value,
                    placeholder = data.placeholder,
                    minLines = data.minLines?.takeIf { it >= 1 } ?: 1,
                    maxLines = data.maxLines,
                    enabled = data.enabled,
                    isError = data.isError,
                    errorText = data.errorText,
                    keyboardType = data.inputType.toKeyboardType(),
                    maxLength = data.maxLength,
                    showClearButton = data.showClearButton,
                    showCounter = data.isShowMaxLength,
                    prefix = when {
                        // The search icon wins over a text prefix, so when both
                        // showSearchIconPrefix and prefix are set only the icon shows. The outer
                        // braces are the branch body and the inner ones the composable lambda
                        // given as prefix.
                        data.showSearchIconPrefix -> { { IconPrefix(prefixIcon = ArrowsAndActions24.icSearch) } }
                        data.prefix != null -> {{ DefaultPrefix(data.prefix) }}
                        else -> null
                    },
                    suffix = when {
                        // The suffix is text only, and a null data.suffix leaves the field with no
                        // suffix slot at all.
                        data.suffix != null -> {{ DefaultSuffix(data.suffix) }}
                        else -> null
                    },
                    onValueChange = onValueChange,
                )
            }
        }
    )
}

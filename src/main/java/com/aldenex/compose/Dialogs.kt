/*
 * Provides three composables for dialogs. DefaultInfoDialogView draws a themed card with an
 * optional title, a message and one or two text buttons. StateDialog shows a platform Dialog with
 * the caller's content only while a DialogState reports showing, and can hide it on a dismiss
 * request. rememberDialogState creates that state, starting hidden and kept in saved instance
 * state.
 */
package com.aldenex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.Medium
import com.aldenex.Dimens

/**
 * Button labels are string resource ids resolved with stringResource, while title and message
 * arrive as ready strings.
 */
@Composable
fun DefaultInfoDialogView(
    title: String? = null,
    message: String,
    positiveButtonText: Int,
    onPositiveClick: () -> Unit,
    negativeButtonText: Int? = null,
    onNegativeClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = ShapeDefaults.ExtraLarge,
        color = MaterialTheme.colorScheme.surfacePrimary,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.size6x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title draws no heading at all.
            title?.also {
                Text(
                    text = title,
                    style = MaterialTheme.appTypography.h2,
                )
            }
            // The message gets top padding only under a title, so without one it starts right at
            // the column's own padding.
            Text(
                text = message,
                modifier = Modifier.padding(top = if (title != null) Dimens.size4x else Dimens.size0x),
                style = MaterialTheme.appTypography.body2,
            )
            // Arrangement.End packs the buttons to the right edge, and because the negative button
            // is emitted first it sits left of the positive one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dimens.size6x,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // The negative button appears only when its text id is given. If onNegativeClick
                // is null, the button still shows but a click does nothing.
                negativeButtonText?.also {
                    TextButton(
                        onClick = {
                            onNegativeClick?.invoke()
                        },
                        modifier = Modifier,
                    ) {
                        Text(
                            text = stringResource(id = negativeButtonText),
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body1.Medium,
                        )
                    }
                }
                TextButton(onClick = { onPositiveClick.invoke() }, modifier = Modifier) {
                    Text(
                        text = stringResource(id = positiveButtonText),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1.Medium,
                    )
                }
            }
        }
    }
}

@Composable
fun StateDialog(
    dialogState: DialogState,
    hideOnDismiss: Boolean = true,
    onDismissed: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The Dialog is composed only while isShowing is true, so hiding the state removes it from
    // composition.
    if (dialogState.isShowing) {
        Dialog(
            onDismissRequest = {
                if (hideOnDismiss) {
                    // The state is hidden before onDismissed runs, so the callback already sees
                    // the dialog as hidden.
                    dialogState.hide()
                    onDismissed?.invoke()
                }
            },
            content = content
        )
    }
}

@Composable
fun rememberDialogState(
    hideOnDismiss: Boolean = false,
): DialogState = rememberSaveable(saver = DialogState.Saver()) {
    DialogState(false)
}

/*
 * Shows a confirmation dialog once a complaint has been sent, with fixed Russian title, body and
 * button text. Tapping outside, pressing back and pressing the button all call the same onDismiss.
 * The caller therefore owns the visibility state and must stop composing the dialog in that
 * callback.
 */
package com.syverix.advertdetails.ui.screen.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComplaintSuccessDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss) {
                Text("Понятно")
            }
        },
        modifier = modifier,
        title = {
            Text(
                text = "Жалоба отправлена",
                style = MaterialTheme.typography.headlineSmall
            )
        },
        text = {
            Text(
                text = "Спасибо за обращение! Мы рассмотрим вашу жалобу в ближайшее время.",
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@Composable
fun ComplaintSuccessDialogPage(
    onDismiss: () -> Unit,
) {
    // Passes only the callback, leaving the modifier at its default.
    ComplaintSuccessDialog(onDismiss = onDismiss)
}

/*
 * Draws the second credit-application step from state and formData, sending each change through
 * onEvent: a back button, client-type chips, name and phone fields with their errors, a disclaimer
 * and the submit button. The phone field filters edits before sending them: with a mask in the
 * form texts, an edit holding more digits than the mask allows is never sent.
 * state.loading.isSubmitting switches the button to its loading text and disables it for the
 * length of a submit.
 */
package com.syverix.creditapplication.ui.screen.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.util.PhoneMaskTransformation
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * Step 2: client type, name and phone. The phone field holds digits only and shows them through
 * the form's mask; Submit validates and sends in the view model.
 */
@Composable
fun ContactsScreen(
    state: CreditApplicationState,
    formData: CreditFormData,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    val texts = formData.uiTexts?.screenContacts
    val contacts = state.contacts
    val scheme = MaterialTheme.colorScheme
    // Rebuilt from the mask string on each recomposition; null when the texts or the mask are
    // missing, which turns off both the digit limit and the masked display.
    val phoneMask = texts?.phoneMask?.let { PhoneMaskTransformation(it) }
    val isSubmitting = state.loading.isSubmitting

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("credit_contacts"),
    ) {
        TextButton(onClick = { onEvent(CreditApplicationEvent.NavigateBack) }) {
            Text(text = texts?.backButton.orEmpty(), color = scheme.textPrimary)
        }
        Text(
            text = texts?.title.orEmpty(),
            style = MaterialTheme.appTypography.h3.bold,
            color = scheme.textPrimary,
        )
        Spacer(Modifier.height(16.dp))

        Text(texts?.clientTypeLabel.orEmpty(), color = scheme.textSecondary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips match by id; no config gives an empty row, and with no selected type none is
            // marked.
            formData.config?.clientTypes?.forEach { clientType ->
                FilterChip(
                    selected = clientType.id == contacts.selectedClientType?.id,
                    onClick = { onEvent(CreditApplicationEvent.ChangeClientType(clientType)) },
                    label = { Text(clientType.name) },
                )
            }
        }
        Spacer(Modifier.height(16.dp))

        // The error line appears only while clientNameError is set; otherwise no supporting text
        // is drawn.
        OutlinedTextField(
            value = contacts.clientName,
            onValueChange = { onEvent(CreditApplicationEvent.ChangeName(it)) },
            modifier = Modifier.fillMaxWidth().testTag("credit_name"),
            label = { Text(texts?.nameLabel.orEmpty()) },
            placeholder = { Text(texts?.namePlaceholder.orEmpty()) },
            isError = contacts.clientNameError != null,
            supportingText = contacts.clientNameError?.let { { Text(it, color = scheme.textNegative) } },
            singleLine = true,
        )
        Spacer(Modifier.height(8.dp))

        OutlinedTextField(
            value = contacts.clientPhone,
            // Input past the mask's digit count is dropped.
            onValueChange = { value ->
                if (phoneMask == null || value.count { it.isDigit() } <= phoneMask.maxDigits) {
                    // The value here is the raw text, not the masked display, since the mask is
                    // only a visual transformation. Only digits are counted: with maxDigits 9,
                    // "123456789" is sent, while a typed tenth digit is not, and the field keeps
                    // the state's previous text.
                    onEvent(CreditApplicationEvent.ChangePhone(value))
                }
            },
            modifier = Modifier.fillMaxWidth().testTag("credit_phone"),
            label = { Text(texts?.phoneLabel.orEmpty()) },
            placeholder = { Text(texts?.phonePlaceholder.orEmpty()) },
            isError = contacts.clientPhoneError != null,
            supportingText = contacts.clientPhoneError?.let { { Text(it, color = scheme.textNegative) } },
            visualTransformation = phoneMask ?: VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        Spacer(Modifier.height(16.dp))

        Text(
            text = texts?.disclaimer.orEmpty(),
            style = MaterialTheme.appTypography.body2,
            color = scheme.textSecondary,
        )
        Spacer(Modifier.height(24.dp))

        // While submitting, the button shows buttonLoading and is disabled, so repeated taps send
        // no extra Submit events.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("credit_submit"),
            text = if (isSubmitting) texts?.buttonLoading.orEmpty() else texts?.buttonSubmit.orEmpty(),
            isLoading = isSubmitting,
            enabled = !isSubmitting,
            buttonSize = 48.dp,
            onClick = { onEvent(CreditApplicationEvent.Submit) },
        )
    }
}

/*
 * Draws the first credit-application step purely from its inputs: texts and choices come from
 * formData, the current selections, typed prepayment and its error from state.calculator. Every
 * tap or keystroke only goes out through onEvent, and nothing is held in the composable, so what
 * the screen shows changes only when new state arrives. The layout runs top to bottom: a header
 * with a close button, the payment card, currency and term chips, the prepayment field and
 * Continue. Missing texts or config render as empty strings or empty chip rows rather than
 * failing.
 */
package com.syverix.creditapplication.ui.screen.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.util.CreditIcons
import com.syverix.creditapplication.ui.util.creditCardColors
import com.syverix.creditapplication.ui.util.formatAmount
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * Step 1: the monthly payment for the chosen currency, term and prepayment. Every change goes to
 * the view model as an event; Continue checks the prepayment there.
 */
@Composable
fun CalculatorScreen(
    state: CreditApplicationState,
    formData: CreditFormData,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    // uiTexts may be null; each text below then falls back to an empty string through orEmpty.
    val texts = formData.uiTexts?.screenCalculator
    // May be null; formatAmount receives it as it is.
    val numberFormat = formData.uiTexts?.numberFormat
    val calculator = state.calculator
    val scheme = MaterialTheme.colorScheme

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("credit_calculator"),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = CreditIcons.AlifBank, contentDescription = null, tint = scheme.textPrimary)
            Text(
                text = texts?.title.orEmpty(),
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                style = MaterialTheme.appTypography.h3.bold,
                color = scheme.textPrimary,
            )
            // Only emits Close; the screen itself does not close anything.
            IconButton(onClick = { onEvent(CreditApplicationEvent.Close) }) {
                Text(text = "✕", color = scheme.textPrimary)
            }
        }
        Spacer(Modifier.height(16.dp))

        Card(modifier = Modifier.fillMaxWidth(), colors = creditCardColors()) {
            Column(Modifier.padding(16.dp)) {
                Text(texts?.monthlyPaymentLabel.orEmpty(), color = scheme.textSecondary)
                // Amount and currency symbol joined by a space; with no currency selected the
                // symbol is empty, so the line is just the amount and a trailing space.
                Text(
                    text = "${formatAmount(calculator.monthlyPayment, numberFormat)} ${calculator.selectedCurrency?.symbol.orEmpty()}",
                    modifier = Modifier.testTag("credit_monthly_payment"),
                    style = MaterialTheme.appTypography.h2.bold,
                    color = scheme.textPrimary,
                )
            }
        }
        Spacer(Modifier.height(16.dp))

        Text(texts?.currencyLabel.orEmpty(), color = scheme.textSecondary)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip is selected when its id equals the selected currency's id, so a different
            // object with the same id still matches. No config or no currencies gives an empty
            // row, and with no selection no chip is marked.
            formData.config?.currencies?.forEach { currency ->
                FilterChip(
                    selected = currency.id == calculator.selectedCurrency?.id,
                    onClick = { onEvent(CreditApplicationEvent.SelectCurrency(currency)) },
                    label = { Text(currency.name) },
                )
            }
        }
        Spacer(Modifier.height(16.dp))

        Text(texts?.termLabel.orEmpty(), color = scheme.textSecondary)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Terms match selectedTerm by equality. The label is the term, a space and the suffix,
            // e.g. term 12 with suffix "mo" reads "12 mo".
            formData.config?.terms?.forEach { term ->
                FilterChip(
                    selected = term == calculator.selectedTerm,
                    onClick = { onEvent(CreditApplicationEvent.SelectTerm(term)) },
                    label = { Text("$term ${texts?.termSuffix.orEmpty()}") },
                )
            }
        }
        Spacer(Modifier.height(16.dp))

        // The field shows state's prepaymentText, so an edit appears only after the view model
        // puts it back in state. KeyboardType.Number only picks the keyboard; it does not stop
        // other characters. An error takes the helper text's place, and with neither,
        // supportingText is null and no line is drawn.
        OutlinedTextField(
            value = calculator.prepaymentText,
            onValueChange = { onEvent(CreditApplicationEvent.ChangePrepayment(it)) },
            modifier = Modifier.fillMaxWidth().testTag("credit_prepayment"),
            label = { Text(texts?.prepaymentLabel.orEmpty()) },
            placeholder = { Text(texts?.prepaymentHint.orEmpty()) },
            isError = calculator.prepaymentError != null,
            supportingText = (calculator.prepaymentError ?: texts?.prepaymentHelperText)?.let { text ->
                {
                    // Colour uses the same check as the text choice: an error in the negative
                    // colour, the helper text in secondary.
                    Text(
                        text = text,
                        color = if (calculator.prepaymentError != null) scheme.textNegative else scheme.textSecondary,
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        Spacer(Modifier.height(24.dp))

        // Always enabled; whether Continue moves on is decided after the event is handled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("credit_continue"),
            text = texts?.buttonContinue.orEmpty(),
            buttonSize = 48.dp,
            onClick = { onEvent(CreditApplicationEvent.Continue) },
        )
    }
}

/*
 * Renders the suggestion at a given list index as an amount chip whose click forwards that
 * suggestion's value to setEvent.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tj.somon.somontj.ui.payment.main.PaymentSuggestion

private class SuggestionItem(
    private val items: List<PaymentSuggestion>,
    private val setEvent: (ReplenishingWalletEvent) -> Unit,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val suggestion = items[index]

        AmountSuggestionChip(
            text = suggestion.text,
            onClick = remember(setEvent, suggestion) {
                SuggestionClickAction(
                    setEvent = setEvent,
                    suggestion = suggestion,
                )
            },
        )
    }
}

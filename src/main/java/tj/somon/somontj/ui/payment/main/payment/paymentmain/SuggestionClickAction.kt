/*
 * Click callback that sends an OnSuggestionClick event with the suggestion's value through
 * setEvent.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import tj.somon.somontj.ui.payment.main.PaymentSuggestion

internal class SuggestionClickAction(
    private val setEvent: (ReplenishingWalletEvent) -> Unit,
    private val suggestion: PaymentSuggestion,
) : () -> Unit {

    override fun invoke() {
        setEvent(ReplenishingWalletEvent.OnSuggestionClick(suggestion.value))
    }
}

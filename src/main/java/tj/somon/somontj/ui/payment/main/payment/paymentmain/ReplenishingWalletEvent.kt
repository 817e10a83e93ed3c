/*
 * Groups the user actions and payment results that the replenishing wallet screen reports into one
 * closed set. A when over it with no else branch must cover all twelve subclasses.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

sealed class ReplenishingWalletEvent {
    data object OnBackClick : ReplenishingWalletEvent()
    data object OnConfirmNewAmountDialog : ReplenishingWalletEvent()
    data object OnCancelNewAmountDialog : ReplenishingWalletEvent()
    data object OnNavigateToAnotherMethod : ReplenishingWalletEvent()
    /**
     * amount is private, so handlers cannot read it, but it still takes part in equals, hashCode
     * and toString.
     */
    data class OnSubmitClick(private val amount: String) : ReplenishingWalletEvent()
    /**
     * Carries the raw field text without parsing it, while OnSuggestionClick passes a ready Int.
     */
    data class OnAmountChanged(val value: String) : ReplenishingWalletEvent()
    data class OnSuggestionClick(val value: Int) : ReplenishingWalletEvent()
    data object GooglePayFailure : ReplenishingWalletEvent()
    data object OnRefresh : ReplenishingWalletEvent()
    data object JccCheckPurchase : ReplenishingWalletEvent()
    data class VivaCheckPurchase(val transactionId: Int) : ReplenishingWalletEvent()
    data class OnMethodSelected(val methodId: String) : ReplenishingWalletEvent()
}

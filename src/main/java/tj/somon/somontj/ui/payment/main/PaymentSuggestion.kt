/*
 * Pairs display text with an Int value; the private id still takes part in equals and hashCode.
 */
package tj.somon.somontj.ui.payment.main

data class PaymentSuggestion(
    private val id: String,
    val text: String,
    val value: Int,
)

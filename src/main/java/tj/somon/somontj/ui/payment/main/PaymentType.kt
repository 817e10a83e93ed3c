/*
 * Bundles one payment method's identifiers, name, URL, logo and suggestions; the private
 * isSelected only affects equality and copy.
 */
package tj.somon.somontj.ui.payment.main

data class PaymentType(
    val id: String,
    private val isSelected: Boolean = false,
    val paymentType: String,
    val paymentName: String,
    val paymentUrl: String,
    val logo: String,
    val isProfitable: Boolean = false,
    val suggestions: List<PaymentSuggestion> = emptyList(),
)

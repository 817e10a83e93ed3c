/*
 * Holds credit button data; creditUrl defaults to null, so only the other three fields must be
 * passed.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class CreditButtonState(
    val creditType: CreditType,
    val title: String,
    val creditUrl: String? = null,
        val monthlyPayment: String
)

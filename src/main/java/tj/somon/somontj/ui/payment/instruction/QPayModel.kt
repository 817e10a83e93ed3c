/*
 * Pairs a private order id with the banks offered for payment.
 */
package tj.somon.somontj.ui.payment.instruction

data class QPayModel(
    private val orderId: String,
    val deeplinks: List<BankLinkModel>,
)
